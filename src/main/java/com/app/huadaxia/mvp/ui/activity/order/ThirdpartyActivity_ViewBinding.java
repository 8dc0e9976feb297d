/*
 * ButterKnife binding for ThirdpartyActivity. The constructor looks up each @BindView id in the
 * given root view and assigns the view to the matching field, failing if any id is missing or has
 * the wrong type. unbind sets those fields back to null and can run only once per binding.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class ThirdpartyActivity_ViewBinding implements Unbinder {
  private ThirdpartyActivity target;

  @UiThread
  public ThirdpartyActivity_ViewBinding(ThirdpartyActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdpartyActivity_ViewBinding(ThirdpartyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested class,
    // and the quoted field name appears in that error.
    target.tv_qu_address = Utils.findRequiredViewAsType(source, R.id.tv_qu_address, "field 'tv_qu_address'", TextView.class);
    target.tv_qu_phone = Utils.findRequiredViewAsType(source, R.id.tv_qu_phone, "field 'tv_qu_phone'", TextView.class);
    target.tv_shou_address = Utils.findRequiredViewAsType(source, R.id.tv_shou_address, "field 'tv_shou_address'", TextView.class);
    target.tv_shou_phone = Utils.findRequiredViewAsType(source, R.id.tv_shou_phone, "field 'tv_shou_phone'", TextView.class);
    target.tv_kilometre = Utils.findRequiredViewAsType(source, R.id.tv_kilometre, "field 'tv_kilometre'", TextView.class);
    target.tv_Totalprice = Utils.findRequiredViewAsType(source, R.id.tv_Totalprice, "field 'tv_Totalprice'", TextView.class);
    target.tv_Submit = Utils.findRequiredViewAsType(source, R.id.tv_Submit, "field 'tv_Submit'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_platformList = Utils.findRequiredViewAsType(source, R.id.rv_platformList, "field 'rv_platformList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdpartyActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Any later use of these
    // fields in the activity will throw a NullPointerException.
    target.tv_qu_address = null;
    target.tv_qu_phone = null;
    target.tv_shou_address = null;
    target.tv_shou_phone = null;
    target.tv_kilometre = null;
    target.tv_Totalprice = null;
    target.tv_Submit = null;
    target.tv_name = null;
    target.rv_platformList = null;
  }
}
