/*
 * Binds DealDetailActivity's four summary texts, tab strip, pager, refresh layout, list and
 * empty-state view, and nulls them all in unbind. Every lookup is required, so a missing id stops
 * construction; the typed ones also check the class. Fields are assigned directly and so must be
 * reachable from this class.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealDetailActivity_ViewBinding implements Unbinder {
  private DealDetailActivity target;

  public DealDetailActivity_ViewBinding(DealDetailActivity target) {
    // Searches the window's decor view, which must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  public DealDetailActivity_ViewBinding(DealDetailActivity target, View source) {
    this.target = target;

    // The four TextView lookups come first; a view of another class under any of these ids throws
    // here.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    target.tvOutCome = Utils.findRequiredViewAsType(source, R.id.tvOutCome, "field 'tvOutCome'", TextView.class);
    target.tvBond = Utils.findRequiredViewAsType(source, R.id.tvBond, "field 'tvBond'", TextView.class);
    // The tab layout and pager are bound separately; connecting them is left to the activity.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'vp1'", ViewPager.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Only the empty-state view is untyped.
    target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
  }

  @Override
  public void unbind() {
    DealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with an exception instead of nulling twice.
    this.target = null;

    target.tvBalance = null;
    target.tvTotalIncome = null;
    target.tvOutCome = null;
    target.tvBond = null;
    target.mSlidingTabLayout = null;
    target.vp1 = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.v_no_data = null;
  }
}
