/*
 * Connects FaqActivity's views to its fields. The one-argument constructor searches the whole
 * window, and the two-argument one looks up each id under the given root and assigns it. unbind
 * nulls the fields again. Utils' required lookups throw during construction if an id is missing or
 * a view has the wrong type.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  public FaqActivity_ViewBinding(FaqActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
    target.vTitle = Utils.findRequiredView(source, R.id.vTitle, "field 'vTitle'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.v_no_data = null;
    target.vTitle = null;
    target.toolbar_title = null;
  }
}
