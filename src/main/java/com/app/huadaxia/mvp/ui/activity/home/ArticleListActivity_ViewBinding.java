/*
 * Looks up the article list screen's empty-data view, refresh layout and recycler view by resource
 * id and stores them in the activity's fields, then clears those fields again on unbind. The
 * activity-only constructor searches from the window's decor view. A missing or wrongly typed view
 * fails at construction with an exception that names the field.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    this.target = target;

    target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // Clearing target below makes a second unbind throw here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_no_data = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
