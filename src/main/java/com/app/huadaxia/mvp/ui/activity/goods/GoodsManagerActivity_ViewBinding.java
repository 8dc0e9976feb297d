/*
 * Connects GoodsManagerActivity's view fields to its layout and later releases them. The
 * constructor looks up each id under the given root, which is the window's decor view by default,
 * and assigns the matching field. unbind clears those fields and the stored target. Binding has to
 * run after the layout is set, because the lookups search the current view tree.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class GoodsManagerActivity_ViewBinding implements Unbinder {
  private GoodsManagerActivity target;

  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong view type, so a layout
    // that drops one of these ids fails here at binding rather than on first use.
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    target.tvSpinner = Utils.findRequiredViewAsType(source, R.id.tvSpinner, "field 'tvSpinner'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvNumberOfVisitors = Utils.findRequiredViewAsType(source, R.id.tvNumberOfVisitors, "field 'tvNumberOfVisitors'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    // vCheckAll is declared as a plain View, so it uses the untyped lookup.
    target.vCheckAll = Utils.findRequiredView(source, R.id.vCheckAll, "field 'vCheckAll'");
    target.tvBatchOffTheShelf = Utils.findRequiredViewAsType(source, R.id.tvBatchOffTheShelf, "field 'tvBatchOffTheShelf'", TextView.class);
    target.tvBatchModify = Utils.findRequiredViewAsType(source, R.id.tvBatchModify, "field 'tvBatchModify'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsManagerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_right = null;
    target.tvSpinner = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.tvSales = null;
    target.tvNumberOfVisitors = null;
    target.mRv = null;
    target.cbAll = null;
    target.vCheckAll = null;
    target.tvBatchOffTheShelf = null;
    target.tvBatchModify = null;
  }
}
