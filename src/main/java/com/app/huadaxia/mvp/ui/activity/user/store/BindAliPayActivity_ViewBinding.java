/*
 * Looks up the four views of BindAliPayActivity by id and assigns them to its fields. unbind
 * clears them again and may run only once.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class BindAliPayActivity_ViewBinding implements Unbinder {
  private BindAliPayActivity target;

  public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindAliPayActivity_ViewBinding(BindAliPayActivity target, View source) {
    this.target = target;

    // The findRequired lookups fail with the quoted field description when an id is absent or the
    // view has the wrong type, so a layout change surfaces here rather than later.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvPenaltyAgreement = Utils.findRequiredViewAsType(source, R.id.tvPenaltyAgreement, "field 'tvPenaltyAgreement'", TextView.class);
    target.stvConfirm = Utils.findRequiredView(source, R.id.stvConfirm, "field 'stvConfirm'");
    target.tvNoConfirm = Utils.findRequiredViewAsType(source, R.id.tvNoConfirm, "field 'tvNoConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    BindAliPayActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvPenaltyAgreement = null;
    target.stvConfirm = null;
    target.tvNoConfirm = null;
  }
}
