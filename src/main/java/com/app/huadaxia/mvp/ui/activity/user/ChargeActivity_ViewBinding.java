/*
 * Binds ChargeActivity's amount field, payment checkbox, button and balance text, and clears them
 * in unbind. Typed lookups throw if an id is missing or holds a different view class. A repeated
 * unbind throws because target is already null.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Uses the decor view as the root, covering the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // The view under this id must be an AppCompatCheckBox for the typed lookup to succeed.
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbAlipay'", AppCompatCheckBox.class);
    target.vBtn = Utils.findRequiredView(source, R.id.vBtn, "field 'vBtn'");
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tvMyMoney, "field 'tvMyMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so unbind can run only once.
    this.target = null;

    target.etMoney = null;
    target.cbAlipay = null;
    target.vBtn = null;
    target.tvMyMoney = null;
  }
}
