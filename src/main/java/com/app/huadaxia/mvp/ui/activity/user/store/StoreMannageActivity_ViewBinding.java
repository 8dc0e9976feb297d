/*
 * Connects StoreMannageActivity's annotated fields to views in its layout and clears them again.
 * Construction looks up all sixteen views by id and throws if any is missing or, for typed fields,
 * of the wrong class. unbind nulls the same sixteen fields so the activity no longer holds those
 * views.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class StoreMannageActivity_ViewBinding implements Unbinder {
  private StoreMannageActivity target;

  public StoreMannageActivity_ViewBinding(StoreMannageActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public StoreMannageActivity_ViewBinding(StoreMannageActivity target, View source) {
    this.target = target;

    // Views used only as click targets are bound as plain View with no class check; text views and
    // inputs use the typed lookup, which also checks the class.
    target.vSetPushDistance = Utils.findRequiredView(source, R.id.vSetPushDistance, "field 'vSetPushDistance'");
    target.vSetOrderDistance = Utils.findRequiredView(source, R.id.vSetOrderDistance, "field 'vSetOrderDistance'");
    target.vSetOrderType = Utils.findRequiredView(source, R.id.vSetOrderType, "field 'vSetOrderType'");
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tvOrderDistance, "field 'tvOrderDistance'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.etShopName, "field 'etShopName'", EditText.class);
    target.etJianjie = Utils.findRequiredViewAsType(source, R.id.etJianjie, "field 'etJianjie'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvRegionArea = Utils.findRequiredViewAsType(source, R.id.tvRegionArea, "field 'tvRegionArea'", TextView.class);
    target.vBtn = Utils.findRequiredView(source, R.id.vBtn, "field 'vBtn'");
    target.vStorePic = Utils.findRequiredView(source, R.id.vStorePic, "field 'vStorePic'");
    target.vStoreHeadPic = Utils.findRequiredView(source, R.id.vStoreHeadPic, "field 'vStoreHeadPic'");
    target.vStaffPic = Utils.findRequiredView(source, R.id.vStaffPic, "field 'vStaffPic'");
    target.vSetAddress = Utils.findRequiredView(source, R.id.vSetAddress, "field 'vSetAddress'");
    target.vSetOrderArea = Utils.findRequiredView(source, R.id.vSetOrderArea, "field 'vSetOrderArea'");
  }

  @Override
  public void unbind() {
    StoreMannageActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls each field the constructor set.
    this.target = null;

    target.vSetPushDistance = null;
    target.vSetOrderDistance = null;
    target.vSetOrderType = null;
    target.tvOrderType = null;
    target.tvDistance = null;
    target.tvOrderDistance = null;
    target.etShopName = null;
    target.etJianjie = null;
    target.tvAddress = null;
    target.tvRegionArea = null;
    target.vBtn = null;
    target.vStorePic = null;
    target.vStoreHeadPic = null;
    target.vStaffPic = null;
    target.vSetAddress = null;
    target.vSetOrderArea = null;
  }
}
