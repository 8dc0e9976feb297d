/*
 * Binds the three views of SetOrderDistanceActivity by resource id and clears them again on
 * unbind. A missing or wrongly typed view makes the constructor throw, and a second unbind call
 * also throws.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class SetOrderDistanceActivity_ViewBinding implements Unbinder {
    private SetOrderDistanceActivity target;

    @UiThread
    public SetOrderDistanceActivity_ViewBinding(SetOrderDistanceActivity target) {
        // Searches the window's decor view, so the layout must already be attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetOrderDistanceActivity_ViewBinding(SetOrderDistanceActivity target, View source) {
        this.target = target;

        target.etDistance = Utils.findRequiredViewAsType(source, R.id.etDistance, "field 'etDistance'", EditText.class);
        target.rvDistanceLabel = Utils.findRequiredViewAsType(source, R.id.rvDistanceLabel, "field 'rvDistanceLabel'", RecyclerView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetOrderDistanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binder as cleared before the view fields are released.
        this.target = null;

        target.etDistance = null;
        target.rvDistanceLabel = null;
        target.toolbar_right = null;
    }
}
