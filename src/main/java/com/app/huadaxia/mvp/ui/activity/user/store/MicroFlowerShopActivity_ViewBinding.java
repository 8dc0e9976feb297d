/*
 * Connects a MicroFlowerShopActivity to the views in its layout. The constructors look up each
 * view by resource id under a root view and store it in the activity's matching field, and unbind
 * later clears those same fields. A binder keeps hold of the activity until unbind runs, and
 * unbind may run only once per binder. Lookups happen in constructor order, so the first missing
 * or mistyped view stops binding with an exception that names that field.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.github.iielse.switchbutton.SwitchView;

public class MicroFlowerShopActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind resets it to null, which is how
     * a second unbind call is detected.
     */
    private MicroFlowerShopActivity target;

    @UiThread
    public MicroFlowerShopActivity_ViewBinding(MicroFlowerShopActivity target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's current window content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicroFlowerShopActivity_ViewBinding(MicroFlowerShopActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source. The AsType form also casts
        // to the given class and throws if the found view is not of that type. The quoted string
        // only labels the field in that error message.
        target.tvSwitchShop = Utils.findRequiredViewAsType(source, R.id.tvSwitchShop, "field 'tvSwitchShop'", TextView.class);
        target.tvSwitchReceivingOrders = Utils.findRequiredViewAsType(source, R.id.tvSwitchReceivingOrders, "field 'tvSwitchReceivingOrders'", TextView.class);
        // These container views are bound as plain View, so no type check applies to them.
        target.vShopManager = Utils.findRequiredView(source, R.id.vShopManager, "field 'vShopManager'");
        target.vGoodsManager = Utils.findRequiredView(source, R.id.vGoodsManager, "field 'vGoodsManager'");
        target.vLookAllOrder = Utils.findRequiredView(source, R.id.vLookAllOrder, "field 'vLookAllOrder'");
        target.vMicro1 = Utils.findRequiredView(source, R.id.vMicro1, "field 'vMicro1'");
        target.vMicro2 = Utils.findRequiredView(source, R.id.vMicro2, "field 'vMicro2'");
        target.vMicro3 = Utils.findRequiredView(source, R.id.vMicro3, "field 'vMicro3'");
        target.vMicro4 = Utils.findRequiredView(source, R.id.vMicro4, "field 'vMicro4'");
        target.vMicro5 = Utils.findRequiredView(source, R.id.vMicro5, "field 'vMicro5'");
        target.vMicro6 = Utils.findRequiredView(source, R.id.vMicro6, "field 'vMicro6'");
        target.vMicro7 = Utils.findRequiredView(source, R.id.vMicro7, "field 'vMicro7'");
        target.vMicro8 = Utils.findRequiredView(source, R.id.vMicro8, "field 'vMicro8'");
        target.tvMicro1 = Utils.findRequiredViewAsType(source, R.id.tvMicro1, "field 'tvMicro1'", TextView.class);
        target.tvMicro2 = Utils.findRequiredViewAsType(source, R.id.tvMicro2, "field 'tvMicro2'", TextView.class);
        target.tvMicro3 = Utils.findRequiredViewAsType(source, R.id.tvMicro3, "field 'tvMicro3'", TextView.class);
        target.tvMicro4 = Utils.findRequiredViewAsType(source, R.id.tvMicro4, "field 'tvMicro4'", TextView.class);
        target.tvMicro5 = Utils.findRequiredViewAsType(source, R.id.tvMicro5, "field 'tvMicro5'", TextView.class);
        target.tvMicro6 = Utils.findRequiredViewAsType(source, R.id.tvMicro6, "field 'tvMicro6'", TextView.class);
        target.tvMicro7 = Utils.findRequiredViewAsType(source, R.id.tvMicro7, "field 'tvMicro7'", TextView.class);
        target.tvMicro8 = Utils.findRequiredViewAsType(source, R.id.tvMicro8, "field 'tvMicro8'", TextView.class);
        // Both switches are SwitchView from the switchbutton library, so the layout must hold that
        // exact widget type at these ids or the cast check fails.
        target.svReceivingOrders = Utils.findRequiredViewAsType(source, R.id.svReceivingOrders, "field 'svReceivingOrders'", SwitchView.class);
        target.svHomePage = Utils.findRequiredViewAsType(source, R.id.svHomePage, "field 'svHomePage'", SwitchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MicroFlowerShopActivity target = this.target;
        // A cleared binder refuses a second unbind instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binder stops keeping the
        // activity reachable. The local copy is used for the nulling below.
        this.target = null;

        target.tvSwitchShop = null;
        target.tvSwitchReceivingOrders = null;
        target.vShopManager = null;
        target.vGoodsManager = null;
        target.vLookAllOrder = null;
        target.vMicro1 = null;
        target.vMicro2 = null;
        target.vMicro3 = null;
        target.vMicro4 = null;
        target.vMicro5 = null;
        target.vMicro6 = null;
        target.vMicro7 = null;
        target.vMicro8 = null;
        target.tvMicro1 = null;
        target.tvMicro2 = null;
        target.tvMicro3 = null;
        target.tvMicro4 = null;
        target.tvMicro5 = null;
        target.tvMicro6 = null;
        target.tvMicro7 = null;
        target.tvMicro8 = null;
        target.svReceivingOrders = null;
        target.svHomePage = null;
    }
}
