/*
 * Binds sixteen plain View fields of MoreToolsActivity, one per id, and clears the same sixteen in
 * unbind. None of the lookups casts, so each field only needs to be a View; what each view does
 * when tapped is up to the activity. A missing id throws during construction, and a second unbind
 * throws because target is already null.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class MoreToolsActivity_ViewBinding implements Unbinder {
  private MoreToolsActivity target;

  public MoreToolsActivity_ViewBinding(MoreToolsActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreToolsActivity_ViewBinding(MoreToolsActivity target, View source) {
    this.target = target;

    // Each of the sixteen calls below fails on its own missing id, so removing one view from the
    // layout breaks the whole screen's binding, not just that field.
    target.v_cxjh = Utils.findRequiredView(source, R.id.v_cxjh, "field 'v_cxjh'");
    target.v_dzhd = Utils.findRequiredView(source, R.id.v_dzhd, "field 'v_dzhd'");
    target.v_jphd = Utils.findRequiredView(source, R.id.v_jphd, "field 'v_jphd'");
    target.v_gdhd = Utils.findRequiredView(source, R.id.v_gdhd, "field 'v_gdhd'");
    target.v_dzdgd = Utils.findRequiredView(source, R.id.v_dzdgd, "field 'v_dzdgd'");
    target.v_jpdgd = Utils.findRequiredView(source, R.id.v_jpdgd, "field 'v_jpdgd'");
    target.v_gddgd = Utils.findRequiredView(source, R.id.v_gddgd, "field 'v_gddgd'");
    target.v_xsrm = Utils.findRequiredView(source, R.id.v_xsrm, "field 'v_xsrm'");
    target.v_lxkf = Utils.findRequiredView(source, R.id.v_lxkf, "field 'v_lxkf'");
    target.v_yyxd = Utils.findRequiredView(source, R.id.v_yyxd, "field 'v_yyxd'");
    target.v_share = Utils.findRequiredView(source, R.id.v_share, "field 'v_share'");
    target.v_news = Utils.findRequiredView(source, R.id.v_news, "field 'v_news'");
    target.v_cjwt = Utils.findRequiredView(source, R.id.v_cjwt, "field 'v_cjwt'");
    target.v_wyfk = Utils.findRequiredView(source, R.id.v_wyfk, "field 'v_wyfk'");
    target.v_sqjl = Utils.findRequiredView(source, R.id.v_sqjl, "field 'v_sqjl'");
    target.v_phb = Utils.findRequiredView(source, R.id.v_phb, "field 'v_phb'");
  }

  @Override
  public void unbind() {
    MoreToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this call one-shot; the field nulling below matches the
    // assignments in the constructor one for one.
    this.target = null;

    target.v_cxjh = null;
    target.v_dzhd = null;
    target.v_jphd = null;
    target.v_gdhd = null;
    target.v_dzdgd = null;
    target.v_jpdgd = null;
    target.v_gddgd = null;
    target.v_xsrm = null;
    target.v_lxkf = null;
    target.v_yyxd = null;
    target.v_share = null;
    target.v_news = null;
    target.v_cjwt = null;
    target.v_wyfk = null;
    target.v_sqjl = null;
    target.v_phb = null;
  }
}
