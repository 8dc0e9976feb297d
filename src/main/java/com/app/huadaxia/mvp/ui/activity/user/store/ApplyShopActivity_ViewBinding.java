/*
 * Binds the activity's annotated view fields to views found by id. The constructor fills the
 * fields, and unbind sets the same fields back to null.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

/**
 * 申请店铺
 */
public class ApplyShopActivity_ViewBinding implements Unbinder {
  private ApplyShopActivity target;

  @UiThread
  public ApplyShopActivity_ViewBinding(ApplyShopActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyShopActivity_ViewBinding(ApplyShopActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The text names the
    // field in that error.
    target.tvJyfw = Utils.findRequiredViewAsType(source, R.id.tvJyfw, "field 'tvJyfw'", TextView.class);
    target.tvShopLevel = Utils.findRequiredViewAsType(source, R.id.tvShopLevel, "field 'tvShopLevel'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.etShopName, "field 'etShopName'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.etShopAddress = Utils.findRequiredViewAsType(source, R.id.etShopAddress, "field 'etShopAddress'", EditText.class);
    target.tvLatLng = Utils.findRequiredViewAsType(source, R.id.tvLatLng, "field 'tvLatLng'", TextView.class);
    target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyShopActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJyfw = null;
    target.tvShopLevel = null;
    target.etMobile = null;
    target.etShopName = null;
    target.tvArea = null;
    target.etShopAddress = null;
    target.tvLatLng = null;
    target.btn = null;
  }
}
