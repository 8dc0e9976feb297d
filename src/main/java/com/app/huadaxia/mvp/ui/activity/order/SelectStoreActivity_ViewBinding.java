/*
 * Binds the store-picker screen's search box, filter controls, city selector, empty-state view,
 * refresh layout and list to fields of a SelectStoreActivity, and clears them again in unbind. No
 * listeners are attached, so binding only assigns fields and unbinding only nulls them after a
 * one-shot guard.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectStoreActivity_ViewBinding implements Unbinder {
  private SelectStoreActivity target;

  public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
    // Searches from the window's decor view, so the ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SelectStoreActivity_ViewBinding(SelectStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or, for typed lookups, the view has
    // another class; the quoted text names the field in that error.
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
    // tvSearch, the four filter views, vCity and v_no_data are bound as plain View with no cast.
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.vStoreType = Utils.findRequiredView(source, R.id.vStoreType, "field 'vStoreType'");
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tvStoreType, "field 'tvStoreType'", TextView.class);
    target.vStoreLevel = Utils.findRequiredView(source, R.id.vStoreLevel, "field 'vStoreLevel'");
    target.vStoreOrderNum = Utils.findRequiredView(source, R.id.vStoreOrderNum, "field 'vStoreOrderNum'");
    target.vStoreDistance = Utils.findRequiredView(source, R.id.vStoreDistance, "field 'vStoreDistance'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.vCity = Utils.findRequiredView(source, R.id.vCity, "field 'vCity'");
    target.shopLevelName = Utils.findRequiredViewAsType(source, R.id.shopLevelName, "field 'shopLevelName'", TextView.class);
    target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectStoreActivity target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard catches any repeated call even if a later line fails.
    this.target = null;

    target.etSearchKey = null;
    target.tvSearch = null;
    target.vStoreType = null;
    target.tvStoreType = null;
    target.vStoreLevel = null;
    target.vStoreOrderNum = null;
    target.vStoreDistance = null;
    target.tvCity = null;
    target.vCity = null;
    target.shopLevelName = null;
    target.v_no_data = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
