/*
 * Assigns sixteen views of AfterSaleStatusActivity: a list, a status text, the paired texts and
 * images with suffixes 0 and 1, and two plain views. unbind releases them in the same order. Both
 * constructors are marked @UiThread, since they touch views. Fields are set directly, so none may
 * be private in the activity.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

/**
 * Binding for the after-sale progress screen. findRequired* throws if the layout lacks an id or the view has another type.
 */
public class AfterSaleStatusActivity_ViewBinding implements Unbinder {
    private AfterSaleStatusActivity target;

    @UiThread
    public AfterSaleStatusActivity_ViewBinding(AfterSaleStatusActivity target) {
        // Roots the search at the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleStatusActivity_ViewBinding(AfterSaleStatusActivity target, View source) {
        // Target is stored first so unbind can later tell whether binding is still live.
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvReason0 = Utils.findRequiredViewAsType(source, R.id.tvReason0, "field 'tvReason0'", TextView.class);
        target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tvReason1, "field 'tvReason1'", TextView.class);
        target.tvRequest0 = Utils.findRequiredViewAsType(source, R.id.tvRequest0, "field 'tvRequest0'", TextView.class);
        target.tvRequest1 = Utils.findRequiredViewAsType(source, R.id.tvRequest1, "field 'tvRequest1'", TextView.class);
        target.tvDetailReason0 = Utils.findRequiredViewAsType(source, R.id.tvDetailReason0, "field 'tvDetailReason0'", TextView.class);
        target.tvDetailReason1 = Utils.findRequiredViewAsType(source, R.id.tvDetailReason1, "field 'tvDetailReason1'", TextView.class);
        // The six image lookups follow the same two-row numbering as the text pairs above; each
        // one needs an ImageView under its id.
        target.ivImg00 = Utils.findRequiredViewAsType(source, R.id.ivImg00, "field 'ivImg00'", ImageView.class);
        target.ivImg01 = Utils.findRequiredViewAsType(source, R.id.ivImg01, "field 'ivImg01'", ImageView.class);
        target.ivImg02 = Utils.findRequiredViewAsType(source, R.id.ivImg02, "field 'ivImg02'", ImageView.class);
        target.ivImg10 = Utils.findRequiredViewAsType(source, R.id.ivImg10, "field 'ivImg10'", ImageView.class);
        target.ivImg11 = Utils.findRequiredViewAsType(source, R.id.ivImg11, "field 'ivImg11'", ImageView.class);
        target.ivImg12 = Utils.findRequiredViewAsType(source, R.id.ivImg12, "field 'ivImg12'", ImageView.class);
        // v1 and v2 are taken without a cast, so any View type satisfies them.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    }

    @Override
    public void unbind() {
        AfterSaleStatusActivity target = this.target;
        // The null check makes unbind one-shot: the first call clears target, so a second one
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvStatus = null;
        target.tvReason0 = null;
        target.tvReason1 = null;
        target.tvRequest0 = null;
        target.tvRequest1 = null;
        target.tvDetailReason0 = null;
        target.tvDetailReason1 = null;
        target.ivImg00 = null;
        target.ivImg01 = null;
        target.ivImg02 = null;
        target.ivImg10 = null;
        target.ivImg11 = null;
        target.ivImg12 = null;
        target.v1 = null;
        target.v2 = null;
    }
}
