/*
 * ButterKnife binding for ProductPreviewActivity. It finds the two banners and three text views by
 * id, checks each view's type, and writes them into the activity's fields. unbind nulls all five
 * fields and clears the target, so a second unbind throws.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.youth.banner.Banner;

public class ProductPreviewActivity_ViewBinding implements Unbinder {
  private ProductPreviewActivity target;

  @UiThread
  public ProductPreviewActivity_ViewBinding(ProductPreviewActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPreviewActivity_ViewBinding(ProductPreviewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Banner, and the error message names the
    // field.
    target.bMainImages = Utils.findRequiredViewAsType(source, R.id.bMainImages, "field 'bMainImages'", Banner.class);
    // The three text views are looked up with the same required-and-typed check as the banners.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tvProductInfo, "field 'tvProductInfo'", TextView.class);
    target.bInfoImages = Utils.findRequiredViewAsType(source, R.id.bInfoImages, "field 'bInfoImages'", Banner.class);
  }

  @Override
  public void unbind() {
    ProductPreviewActivity target = this.target;
    // Guards against double unbinding, which would otherwise null fields on an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bMainImages = null;
    target.tvPrice = null;
    target.tvProductName = null;
    target.tvProductInfo = null;
    target.bInfoImages = null;
  }
}
