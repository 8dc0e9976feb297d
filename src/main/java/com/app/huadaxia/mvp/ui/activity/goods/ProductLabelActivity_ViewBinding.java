/*
 * ButterKnife binding for ProductLabelActivity that looks up the two RecyclerViews by id and
 * writes them into the activity's fields. Unbinding nulls both fields and drops the target, and
 * only the first unbind is allowed.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class ProductLabelActivity_ViewBinding implements Unbinder {
  private ProductLabelActivity target;

  @UiThread
  public ProductLabelActivity_ViewBinding(ProductLabelActivity target) {
    // Uses the window's decor view as the search root, so both grids must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductLabelActivity_ViewBinding(ProductLabelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView, and the
    // quoted field name appears in that error.
    target.rvShowLabel = Utils.findRequiredViewAsType(source, R.id.rvShowLabel, "field 'rvShowLabel'", RecyclerView.class);
    target.rvAddLabel = Utils.findRequiredViewAsType(source, R.id.rvAddLabel, "field 'rvAddLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductLabelActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShowLabel = null;
    target.rvAddLabel = null;
  }
}
