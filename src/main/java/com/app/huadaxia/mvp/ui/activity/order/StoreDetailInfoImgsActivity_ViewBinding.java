/*
 * Binds StoreDetailInfoImgsActivity's empty-state view, list and refresh layout, and releases them
 * in unbind. Both constructors are @UiThread because they read views. unbind works once: it clears
 * target, so a second call throws.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the paged store photo list. findRequired* throws if the layout lacks an id or the view has another type.
 */
public class StoreDetailInfoImgsActivity_ViewBinding implements Unbinder {
    private StoreDetailInfoImgsActivity target;

    @UiThread
    public StoreDetailInfoImgsActivity_ViewBinding(StoreDetailInfoImgsActivity target) {
        // The decor view root means the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreDetailInfoImgsActivity_ViewBinding(StoreDetailInfoImgsActivity target, View source) {
        this.target = target;

        // The empty-state view is untyped; the list and refresh layout below must match their
        // classes or the lookup throws.
        target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StoreDetailInfoImgsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes the null check above reject any repeat call.
        this.target = null;

        target.v_no_data = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
