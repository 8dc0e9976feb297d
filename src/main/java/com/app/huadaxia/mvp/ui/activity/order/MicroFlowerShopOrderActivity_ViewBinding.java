/*
 * Binds four views of the shop-order layout onto MicroFlowerShopOrderActivity fields by id, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view, so
 * the content view must be set first; each lookup is required and fails if its id is absent.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.flyco.tablayout.CommonTabLayout;

public class MicroFlowerShopOrderActivity_ViewBinding implements Unbinder {
  private MicroFlowerShopOrderActivity target;

  public MicroFlowerShopOrderActivity_ViewBinding(MicroFlowerShopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MicroFlowerShopOrderActivity_ViewBinding(MicroFlowerShopOrderActivity target, View source) {
    this.target = target;

    target.toolbar_right_img = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbar_right_img'", ImageView.class);
    // Kept as a plain View with no cast, since it serves only as a popup anchor.
    target.vPlaceHolder = Utils.findRequiredView(source, R.id.vPlaceHolder, "field 'vPlaceHolder'");
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MicroFlowerShopOrderActivity target = this.target;
    // A second unbind throws because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_right_img = null;
    target.vPlaceHolder = null;
    target.mCommonTabLayout = null;
    target.viewPager = null;
  }
}
