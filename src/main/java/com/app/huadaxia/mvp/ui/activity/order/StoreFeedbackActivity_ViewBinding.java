/*
 * Binds StoreFeedbackActivity's four @BindView fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. findRequiredViewAsType fails when a view is missing or has a different type, so
 * the layout must contain all four ids.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class StoreFeedbackActivity_ViewBinding implements Unbinder {

    private StoreFeedbackActivity target;

    @UiThread
    public StoreFeedbackActivity_ViewBinding(StoreFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreFeedbackActivity_ViewBinding(StoreFeedbackActivity target, View source) {
        // target is kept only so that unbind can null the same fields.
        this.target = target;

        target.etfeedback = Utils.findRequiredViewAsType(source, R.id.etfeedback, "field 'etfeedback'", EditText.class);
        target.vBtn = Utils.findRequiredViewAsType(source, R.id.vBtn, "field 'vBtn'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
        target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreFeedbackActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etfeedback = null;
        target.vBtn = null;
        target.tvReason = null;
        target.ll_body = null;
    }
}
