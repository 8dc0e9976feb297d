/*
 * Looks up EarnestMoneyActivity's view fields by ID in a view tree and clears them on unbind.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class EarnestMoneyActivity_ViewBinding implements Unbinder {
  private EarnestMoneyActivity target;

  public EarnestMoneyActivity_ViewBinding(EarnestMoneyActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public EarnestMoneyActivity_ViewBinding(EarnestMoneyActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view is not a TextView.
    target.vCharge = Utils.findRequiredViewAsType(source, R.id.vCharge, "field 'vCharge'", TextView.class);
    target.tvBond = Utils.findRequiredViewAsType(source, R.id.tvBond, "field 'tvBond'", TextView.class);
    target.vCashOut = Utils.findRequiredViewAsType(source, R.id.vCashOut, "field 'vCashOut'", TextView.class);
    target.vLookStandard = Utils.findRequiredViewAsType(source, R.id.vLookStandard, "field 'vLookStandard'", TextView.class);
    // vWhy only needs to be a View, so no cast is checked.
    target.vWhy = Utils.findRequiredView(source, R.id.vWhy, "field 'vWhy'");
  }

  @Override
  public void unbind() {
    EarnestMoneyActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCharge = null;
    target.tvBond = null;
    target.vCashOut = null;
    target.vLookStandard = null;
    target.vWhy = null;
  }
}
