/*
 * Connects HdxProductLibraryActivity's five view fields to its layout and releases them on unbind.
 * Each lookup runs under the given root, which is the window's decor view by default, so it has to
 * happen after the layout is set.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class HdxProductLibraryActivity_ViewBinding implements Unbinder {
  private HdxProductLibraryActivity target;

  public HdxProductLibraryActivity_ViewBinding(HdxProductLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HdxProductLibraryActivity_ViewBinding(HdxProductLibraryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong view type, so a broken
    // layout fails at binding.
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rvProductType = Utils.findRequiredViewAsType(source, R.id.rvProductType, "field 'rvProductType'", RecyclerView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HdxProductLibraryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_right = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.rvProductType = null;
    target.rvProductList = null;
  }
}
