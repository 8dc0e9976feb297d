/*
 * Binds the five result and toolbar views of the withdrawal result screen by id and clears them on
 * unbind, in the same pattern as the earnest-money binder.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.withdrawalMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_money_tv, "field 'withdrawalMoneyTv'", TextView.class);
    target.withdrawalNameTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_name_tv, "field 'withdrawalNameTv'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalMoneyTv = null;
    target.withdrawalNameTv = null;
    target.toolbar_title = null;
    target.toolbar_back = null;
    target.toolbar_right = null;
  }
}
