/*
 * Connects StoreApplyActivity to the views of its layout. The two-argument constructor looks up
 * each view by resource id under a root view, casts it to the expected widget class and stores it
 * in the matching activity field. `unbind` later sets all of those fields back to null. Bind first
 * and unbind once: a second `unbind` throws because the target reference is already gone.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class StoreApplyActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; it stays set until unbind runs, and null afterwards marks
     * the bindings as cleared.
     */
    private StoreApplyActivity target;

    /**
     * Searches from the window's decor view, so the activity's content layout must already be set,
     * or the required lookups below fail.
     */
    public StoreApplyActivity_ViewBinding(StoreApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another class stops binding with an
     * error, and the quoted field name is used in that error text.
     */
    public StoreApplyActivity_ViewBinding(StoreApplyActivity target, View source) {
        this.target = target;

        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.store_apply_phone_et, "field 'phoneEt'", EditText.class);
        target.sparePhoneEt = Utils.findRequiredViewAsType(source, R.id.store_apply_spare_phone_et, "field 'sparePhoneEt'", EditText.class);
        target.realNameEt = Utils.findRequiredViewAsType(source, R.id.store_apply_real_name_et, "field 'realNameEt'", EditText.class);
        target.qqEt = Utils.findRequiredViewAsType(source, R.id.store_apply_qq_et, "field 'qqEt'", EditText.class);
        target.weChatEt = Utils.findRequiredViewAsType(source, R.id.store_apply_we_chat_et, "field 'weChatEt'", EditText.class);
        target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.store_apply_shop_name_et, "field 'shopNameEt'", EditText.class);
        target.shopTypeTv = Utils.findRequiredViewAsType(source, R.id.store_apply_shop_type_tv, "field 'shopTypeTv'", TextView.class);
        target.shopLevelTv = Utils.findRequiredViewAsType(source, R.id.store_apply_shop_level_tv, "field 'shopLevelTv'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.store_apply_area_tv, "field 'areaTv'", TextView.class);
        target.addressEt = Utils.findRequiredViewAsType(source, R.id.store_apply_address_et, "field 'addressEt'", TextView.class);
        target.addressHouse = Utils.findRequiredViewAsType(source, R.id.store_apply_address_house, "field 'addressHouse'", EditText.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.store_apply_location_tv, "field 'locationTv'", TextView.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.store_apply_submit_tv, "field 'submitTv'", TextView.class);
        // The layout id points to a WeChat check row, while the field takes its name from the
        // check box beside it.
        target.checkLL = Utils.findRequiredViewAsType(source, R.id.store_apply_we_chat_check_ll, "field 'checkLL'", LinearLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.store_apply_cb, "field 'checkBox'", CheckBox.class);
        target.xyTv = Utils.findRequiredViewAsType(source, R.id.store_apply_xy_tv, "field 'xyTv'", TextView.class);
        target.iv_tipe_type = Utils.findRequiredViewAsType(source, R.id.iv_tipe_type, "field 'iv_tipe_type'", ImageView.class);
        target.iv_tipe_grade = Utils.findRequiredViewAsType(source, R.id.iv_tipe_grade, "field 'iv_tipe_grade'", ImageView.class);
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so the field can be cleared before the views are
        // released and a repeated call reaches the exception.
        StoreApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference means the activity no longer points at views from the
        // layout after unbinding.
        target.phoneEt = null;
        target.sparePhoneEt = null;
        target.realNameEt = null;
        target.qqEt = null;
        target.weChatEt = null;
        target.shopNameEt = null;
        target.shopTypeTv = null;
        target.shopLevelTv = null;
        target.areaTv = null;
        target.addressEt = null;
        target.addressHouse = null;
        target.locationTv = null;
        target.submitTv = null;
        target.checkLL = null;
        target.checkBox = null;
        target.xyTv = null;
        target.iv_tipe_type = null;
        target.iv_tipe_grade = null;
        target.toolbar_back = null;
    }
}
