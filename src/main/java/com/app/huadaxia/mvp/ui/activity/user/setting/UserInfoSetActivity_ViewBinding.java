/*
 * Fills the activity's view fields from its layout and clears them again. The two-argument
 * constructor looks up each id in the given source view through findRequiredView or
 * findRequiredViewAsType, which fail naming the field when a view is missing or of the wrong type.
 * The one-argument constructor uses the window's decor view as that source. unbind may run once; a
 * second call throws.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class UserInfoSetActivity_ViewBinding implements Unbinder {
    private UserInfoSetActivity target;

    public UserInfoSetActivity_ViewBinding(UserInfoSetActivity target) {
        // Searches the whole window, so the layout must already be set as the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoSetActivity_ViewBinding(UserInfoSetActivity target, View source) {
        this.target = target;

        target.vChangePic = Utils.findRequiredView(source, R.id.vChangePic, "field 'vChangePic'");
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.ivUserPic, "field 'ivUserPic'", ImageView.class);
        target.vBtn = Utils.findRequiredView(source, R.id.vBtn, "field 'vBtn'");
        target.etSpareNumber = Utils.findRequiredViewAsType(source, R.id.etSpareNumber, "field 'etSpareNumber'", EditText.class);
        target.etDeskPhone = Utils.findRequiredViewAsType(source, R.id.etDeskPhone, "field 'etDeskPhone'", EditText.class);
        target.etWeChat = Utils.findRequiredViewAsType(source, R.id.etWeChat, "field 'etWeChat'", EditText.class);
        target.etQQ = Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQQ'", EditText.class);
        target.vUserInfo = Utils.findRequiredView(source, R.id.vUserInfo, "field 'vUserInfo'");
        target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.etShopPhone, "field 'etShopPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        UserInfoSetActivity target = this.target;
        // target doubles as the bound flag: it is nulled before the fields, so a repeated unbind
        // throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the twelve fields set in the constructor is nulled, so the activity keeps no
        // views after unbind.
        target.vChangePic = null;
        target.tvUserName = null;
        target.tvMemberName = null;
        target.tvPhone = null;
        target.ivUserPic = null;
        target.vBtn = null;
        target.etSpareNumber = null;
        target.etDeskPhone = null;
        target.etWeChat = null;
        target.etQQ = null;
        target.vUserInfo = null;
        target.etShopPhone = null;
    }
}
