/*
 * Finds seven required views in the inflated layout and assigns them to the target fragment's
 * fields: the search bar pieces, the empty-data view, the refresh layout and the list. unbind
 * nulls the stored target first and then each of those fields, which releases the views held by
 * the fragment. The views are looked up in the constructor, so the fields are usable only between
 * construction and unbind.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragmentItemFragment_ViewBinding implements Unbinder {
    private OrderFragmentItemFragment target;

    public OrderFragmentItemFragment_ViewBinding(OrderFragmentItemFragment target, View source) {
        this.target = target;

        target.vSearch = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch'");
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The stored target is nulled before the fields, so a second unbind throws
        // IllegalStateException instead of clearing them again.
        OrderFragmentItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vSearch = null;
        target.etSearchKey = null;
        target.tvSearch = null;
        target.ivSearch = null;
        target.v_no_data = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
