/*
 * Connects CashOutActivity's nine view fields to views inside a root view, and clears them again.
 * The one-argument constructor uses the activity window's decor view as that root. Each lookup by
 * id throws an exception naming the field if the view is missing or has the wrong type. unbind
 * nulls the target before clearing the fields, so a second call throws instead of clearing twice.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on it being null to detect a repeated
   * call.
   */
  private CashOutActivity target;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target, View source) {
    this.target = target;

    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    // Looked up without a type cast because the field is declared as a plain View.
    target.vCashOut = Utils.findRequiredView(source, R.id.vCashOut, "field 'vCashOut'");
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.etPayPwd, "field 'etPayPwd'", EditText.class);
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tvMyMoney, "field 'tvMyMoney'", TextView.class);
    target.tvAliPayName = Utils.findRequiredViewAsType(source, R.id.tvAliPayName, "field 'tvAliPayName'", TextView.class);
    target.ivAliPayAvatar = Utils.findRequiredViewAsType(source, R.id.ivAliPayAvatar, "field 'ivAliPayAvatar'", ImageView.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbAlipay'", AppCompatCheckBox.class);
    target.bindAlipay = Utils.findRequiredViewAsType(source, R.id.bind_alipay, "field 'bindAlipay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_right = null;
    target.vCashOut = null;
    target.etMoney = null;
    target.etPayPwd = null;
    target.tvMyMoney = null;
    target.tvAliPayName = null;
    target.ivAliPayAvatar = null;
    target.cbAlipay = null;
    target.bindAlipay = null;
  }
}
