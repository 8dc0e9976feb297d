/*
 * Wires the home screen's views into a HomeFragment. The constructor looks up each view by id in
 * the given root view and stores it in the fragment's fields, and unbind later clears the same
 * fields. The constructor must run after the layout is inflated. Every lookup is required, so a
 * layout without one of these ids fails at bind time rather than leaving a field null. A second
 * unbind throws.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Must run on the UI thread. source is the root view that contains every id looked up below.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Finds the view and casts it to the given class; throws IllegalStateException naming the
    // quoted field if the id is absent or the view has another type.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // Untyped lookup: the field gets a plain View, so only a missing id makes it throw.
    target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
    target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v11 = Utils.findRequiredView(source, R.id.v11, "field 'v11'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v22 = Utils.findRequiredView(source, R.id.v22, "field 'v22'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v33 = Utils.findRequiredView(source, R.id.v33, "field 'v33'");
    target.v_cxjh = Utils.findRequiredView(source, R.id.v_cxjh, "field 'v_cxjh'");
    target.v_dzhd = Utils.findRequiredView(source, R.id.v_dzhd, "field 'v_dzhd'");
    target.v_dgd = Utils.findRequiredView(source, R.id.v_dgd, "field 'v_dgd'");
    target.v_xsrm = Utils.findRequiredView(source, R.id.v_xsrm, "field 'v_xsrm'");
    target.v_lxkf = Utils.findRequiredView(source, R.id.v_lxkf, "field 'v_lxkf'");
    target.v_share = Utils.findRequiredView(source, R.id.v_share, "field 'v_share'");
    target.v_yyxd = Utils.findRequiredView(source, R.id.v_yyxd, "field 'v_yyxd'");
    target.v_more = Utils.findRequiredView(source, R.id.v_more, "field 'v_more'");
    target.vNewsMore = Utils.findRequiredView(source, R.id.vNewsMore, "field 'vNewsMore'");
    target.v_xwzx = Utils.findRequiredView(source, R.id.v_xwzx, "field 'v_xwzx'");
    target.v_cjwt = Utils.findRequiredView(source, R.id.v_cjwt, "field 'v_cjwt'");
    target.v_bzwz = Utils.findRequiredView(source, R.id.v_bzwz, "field 'v_bzwz'");
    target.v_sqjl = Utils.findRequiredView(source, R.id.v_sqjl, "field 'v_sqjl'");
    // Both banner fields must hold Banner views from the same layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.home_top_banner = Utils.findRequiredViewAsType(source, R.id.home_top_banner, "field 'home_top_banner'", Banner.class);
    target.tvArticleTitle1 = Utils.findRequiredViewAsType(source, R.id.tvArticleTitle1, "field 'tvArticleTitle1'", TextView.class);
    target.tvArticleTitle2 = Utils.findRequiredViewAsType(source, R.id.tvArticleTitle2, "field 'tvArticleTitle2'", TextView.class);
    // The layout id uses underscores while the field is camel case; the quoted text names the
    // field, not the id.
    target.rvFunctionalModule = Utils.findRequiredViewAsType(source, R.id.rv_functional_module, "field 'rvFunctionalModule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the binding drops it, so the fields can still be
    // nulled afterwards.
    HomeFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the view tree, so it does not hold
    // views after its view is gone; any field use after this point sees null.
    target.app_bar = null;
    target.toolbar_open = null;
    target.toolbar_close = null;
    target.bg_toolbar_open = null;
    target.bg_toolbar_close = null;
    target.bg_content = null;
    target.v1 = null;
    target.v11 = null;
    target.v2 = null;
    target.v22 = null;
    target.v3 = null;
    target.v33 = null;
    target.v_cxjh = null;
    target.v_dzhd = null;
    target.v_dgd = null;
    target.v_xsrm = null;
    target.v_lxkf = null;
    target.v_share = null;
    target.v_yyxd = null;
    target.v_more = null;
    target.vNewsMore = null;
    target.v_xwzx = null;
    target.v_cjwt = null;
    target.v_bzwz = null;
    target.v_sqjl = null;
    target.banner = null;
    target.home_top_banner = null;
    target.tvArticleTitle1 = null;
    target.tvArticleTitle2 = null;
    target.rvFunctionalModule = null;
  }
}
