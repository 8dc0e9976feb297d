/*
 * Binds the five view fields of ThirdPartyOrderActivity to their layout views by id and clears
 * them again on unbind. The layout must already be set, because each lookup is required.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThirdPartyOrderActivity_ViewBinding implements Unbinder {
  private ThirdPartyOrderActivity target;

  @UiThread
  public ThirdPartyOrderActivity_ViewBinding(ThirdPartyOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());}

  @UiThread
  public ThirdPartyOrderActivity_ViewBinding(ThirdPartyOrderActivity target, View source) {
    this.target = target;
    // A required lookup fails with an error that names the field when the id is missing or the
    // view has the wrong type.
    target.mLabelRv = Utils.findRequiredViewAsType(source, R.id.mLabelRv, "field 'mLabelRv'", RecyclerView.class);
    target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mDataRv = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mDataRv'", RecyclerView.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);}

  @Override
  public void unbind() {
    ThirdPartyOrderActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulls each bound field so the activity no longer holds its views.
    target.mLabelRv = null;
    target.v_no_data = null;
    target.mSmartRefreshLayout = null;
    target.mDataRv = null;
    target.mCommonTabLayout = null;}
}
