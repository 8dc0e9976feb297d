/*
 * Looks up each of ShopRecordStatusActivity's annotated views by id under a root view and stores
 * it in the matching field, then clears all of those fields again in unbind.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.coorchice.library.SuperTextView;

public class ShopRecordStatusActivity_ViewBinding implements Unbinder {

    private ShopRecordStatusActivity target;

    public ShopRecordStatusActivity_ViewBinding(ShopRecordStatusActivity target) {
        // Using the window's decor view as the root lets the lookup reach any view in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ShopRecordStatusActivity_ViewBinding(ShopRecordStatusActivity target, View source) {
        this.target = target;

        target.tvDpsq = Utils.findRequiredViewAsType(source, R.id.tvDpsq, "field 'tvDpsq'", SuperTextView.class);
        target.tvCxjh = Utils.findRequiredViewAsType(source, R.id.tvCxjh, "field 'tvCxjh'", SuperTextView.class);
        target.vContract = Utils.findRequiredView(source, R.id.vContract, "field 'vContract'");
        target.iv_tipe = Utils.findRequiredViewAsType(source, R.id.iv_tipe, "field 'iv_tipe'", ImageView.class);
        target.memoTv = Utils.findRequiredViewAsType(source, R.id.memo_tv, "field 'memoTv'", TextView.class);
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        ShopRecordStatusActivity target = this.target;
        // Unbinding works only once; a second call throws because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no view references after unbinding.
        target.tvDpsq = null;
        target.tvCxjh = null;
        target.vContract = null;
        target.iv_tipe = null;
        target.memoTv = null;
        target.labelTv = null;
    }
}
