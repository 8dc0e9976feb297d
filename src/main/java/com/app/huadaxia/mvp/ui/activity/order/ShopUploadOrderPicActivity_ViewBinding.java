/*
 * Gives ShopUploadOrderPicActivity its list and its button, and removes both in unbind. Both
 * constructors are @UiThread because they read the view tree.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

/**
 * Binding for the return-photo upload screen. findRequired* throws if the layout lacks an id or the view has another type.
 */
public class ShopUploadOrderPicActivity_ViewBinding implements Unbinder {
    private ShopUploadOrderPicActivity target;

    @UiThread
    public ShopUploadOrderPicActivity_ViewBinding(ShopUploadOrderPicActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopUploadOrderPicActivity_ViewBinding(ShopUploadOrderPicActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // btn is bound as a plain View, so any view type under this id is accepted.
        target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
    }

    @Override
    public void unbind() {
        ShopUploadOrderPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw.
        this.target = null;

        target.mRecyclerView = null;
        target.btn = null;
    }
}
