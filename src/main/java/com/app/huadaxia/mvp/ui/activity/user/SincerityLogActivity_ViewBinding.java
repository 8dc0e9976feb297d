/*
 * Binds SincerityLogActivity's list, refresh layout, score text, empty-state view and tips text,
 * and clears them in unbind. Required lookups throw on a missing id or, for typed ones, a wrong
 * view class. A second unbind throws because target was cleared by the first.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SincerityLogActivity_ViewBinding implements Unbinder {
  private SincerityLogActivity target;

  public SincerityLogActivity_ViewBinding(SincerityLogActivity target) {
    // Roots the lookups at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SincerityLogActivity_ViewBinding(SincerityLogActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    // The empty-state view is bound without a cast; the others must match their declared classes.
    target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SincerityLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes the check above reject repeat calls.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvScore = null;
    target.v_no_data = null;
    target.tvTips = null;
  }
}
