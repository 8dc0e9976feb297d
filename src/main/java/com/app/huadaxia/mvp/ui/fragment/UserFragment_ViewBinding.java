/*
 * Finds each widget the user fragment needs in an inflated view tree by resource id, stores it in
 * the fragment's matching field, and later clears those fields again. The constructor does every
 * lookup at once and keeps the fragment in a private field. unbind reads that field, nulls it,
 * then nulls every field the constructor set. Calls must come in that order: construct once per
 * inflated view, then unbind once, because a second unbind throws. Between the two calls, the
 * fragment's fields point into the view tree passed as source.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this binder can release all of the
 * fragment's view references with one unbind call without knowing which fields exist.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how unbind detects a
   * repeated call.
   */
  private UserFragment target;

  /**
   * The source view must contain every id listed below. ButterKnife's findRequiredView throws
   * IllegalStateException when an id is absent, quoting the field description in its message, so a
   * layout missing any one id fails here rather than with a later null dereference.
   */
  public UserFragment_ViewBinding(UserFragment target, View source) {
    // Stored before any lookup so unbind can reach the fragment. If a lookup below throws, the
    // fields assigned before it stay set on the fragment.
    this.target = target;

    // Plain findRequiredView returns an untyped View, so any widget class in the layout is
    // accepted for this field and no type check happens.
    target.vShopLevel = Utils.findRequiredView(source, R.id.vShopLevel, "field 'vShopLevel'");
    target.vOrderNum = Utils.findRequiredView(source, R.id.vOrderNum, "field 'vOrderNum'");
    target.v11 = Utils.findRequiredView(source, R.id.v11, "field 'v11'");
    target.v12 = Utils.findRequiredView(source, R.id.v12, "field 'v12'");
    target.v13 = Utils.findRequiredView(source, R.id.v13, "field 'v13'");
    target.v14 = Utils.findRequiredView(source, R.id.v14, "field 'v14'");
    target.v21 = Utils.findRequiredView(source, R.id.v21, "field 'v21'");
    target.v22 = Utils.findRequiredView(source, R.id.v22, "field 'v22'");
    target.v23 = Utils.findRequiredView(source, R.id.v23, "field 'v23'");
    target.v24 = Utils.findRequiredView(source, R.id.v24, "field 'v24'");
    target.vUserInfo = Utils.findRequiredView(source, R.id.vUserInfo, "field 'vUserInfo'");
    target.tvLogin = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'");
    // findRequiredViewAsType also casts the found view to the given class and throws
    // IllegalStateException when the layout holds another type. Changing a widget type therefore
    // means changing the layout, the class passed here and the fragment field together.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
    target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    // Each assignment is independent of the others. Order matters only in that the first missing
    // or mistyped id stops the constructor, leaving the later fields unassigned.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv55 = Utils.findRequiredViewAsType(source, R.id.tv55, "field 'tv55'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv66 = Utils.findRequiredViewAsType(source, R.id.tv66, "field 'tv66'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv77 = Utils.findRequiredViewAsType(source, R.id.tv77, "field 'tv77'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv88 = Utils.findRequiredViewAsType(source, R.id.tv88, "field 'tv88'", TextView.class);
    target.tvLjrz = Utils.findRequiredViewAsType(source, R.id.tvLjrz, "field 'tvLjrz'", TextView.class);
    // Another untyped lookup: the fragment receives a View and must cast it itself if it needs a
    // more specific widget API.
    target.v_gl_product = Utils.findRequiredView(source, R.id.v_gl_product, "field 'v_gl_product'");
    target.v_gl_store = Utils.findRequiredView(source, R.id.v_gl_store, "field 'v_gl_store'");
    target.v_gl_order = Utils.findRequiredView(source, R.id.v_gl_order, "field 'v_gl_order'");
    target.v_open_store = Utils.findRequiredView(source, R.id.v_open_store, "field 'v_open_store'");
    target.vLookAllOrder = Utils.findRequiredView(source, R.id.vLookAllOrder, "field 'vLookAllOrder'");
    target.vLookStore = Utils.findRequiredView(source, R.id.vLookStore, "field 'vLookStore'");
    target.vJdgl = Utils.findRequiredView(source, R.id.vJdgl, "field 'vJdgl'");
    target.vXdgl = Utils.findRequiredView(source, R.id.vXdgl, "field 'vXdgl'");
    target.tvJdgl = Utils.findRequiredViewAsType(source, R.id.tvJdgl, "field 'tvJdgl'", TextView.class);
    target.tvXdgl = Utils.findRequiredViewAsType(source, R.id.tvXdgl, "field 'tvXdgl'", TextView.class);
    target.vInd1 = Utils.findRequiredView(source, R.id.vInd1, "field 'vInd1'");
    target.vInd2 = Utils.findRequiredView(source, R.id.vInd2, "field 'vInd2'");
    target.tv_accountDetail = Utils.findRequiredViewAsType(source, R.id.tv_accountDetail, "field 'tv_accountDetail'", TextView.class);
    target.v_sqjl = Utils.findRequiredView(source, R.id.v_sqjl, "field 'v_sqjl'");
    target.v_zz = Utils.findRequiredView(source, R.id.v_zz, "field 'v_zz'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvSincerity = Utils.findRequiredViewAsType(source, R.id.tvSincerity, "field 'tvSincerity'", TextView.class);
    target.tvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tvBusinessStatus, "field 'tvBusinessStatus'", TextView.class);
    target.tvShopLevel = Utils.findRequiredViewAsType(source, R.id.tvShopLevel, "field 'tvShopLevel'", TextView.class);
    target.ivUserPicBig = Utils.findRequiredViewAsType(source, R.id.ivUserPicBig, "field 'ivUserPicBig'", ImageView.class);
    target.ivUserPicSmall = Utils.findRequiredViewAsType(source, R.id.ivUserPicSmall, "field 'ivUserPicSmall'", ImageView.class);
    target.v_charge = Utils.findRequiredView(source, R.id.v_charge, "field 'v_charge'");
    target.ivSettingBig = Utils.findRequiredView(source, R.id.ivSettingBig, "field 'ivSettingBig'");
    target.ivSetting = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting'");
    target.vValue = Utils.findRequiredView(source, R.id.vValue, "field 'vValue'");
    target.v_money = Utils.findRequiredView(source, R.id.v_money, "field 'v_money'");
    target.v_tixian = Utils.findRequiredView(source, R.id.v_tixian, "field 'v_tixian'");
    target.tvShopVerify = Utils.findRequiredViewAsType(source, R.id.tvShopVerify, "field 'tvShopVerify'", TextView.class);
    target.tvShopApply = Utils.findRequiredViewAsType(source, R.id.tvShopApply, "field 'tvShopApply'", TextView.class);
    target.tvCxjh = Utils.findRequiredViewAsType(source, R.id.tvCxjh, "field 'tvCxjh'", TextView.class);
    // The layout element behind verifyCard must be an androidx CardView or a subclass of it, or
    // the cast check throws.
    target.verifyCard = Utils.findRequiredViewAsType(source, R.id.verifyCard, "field 'verifyCard'", CardView.class);
    target.vSubPic = Utils.findRequiredView(source, R.id.vSubPic, "field 'vSubPic'");
    target.vThirdParty1 = Utils.findRequiredView(source, R.id.vThirdParty1, "field 'vThirdParty1'");
    target.vThirdParty3 = Utils.findRequiredView(source, R.id.vThirdParty3, "field 'vThirdParty3'");
    target.vThirdParty6 = Utils.findRequiredView(source, R.id.vThirdParty6, "field 'vThirdParty6'");
    target.tvThirdParty1 = Utils.findRequiredViewAsType(source, R.id.tvThirdParty1, "field 'tvThirdParty1'", TextView.class);
    target.tvThirdParty3 = Utils.findRequiredViewAsType(source, R.id.tvThirdParty3, "field 'tvThirdParty3'", TextView.class);
    target.tvThirdParty6 = Utils.findRequiredViewAsType(source, R.id.tvThirdParty6, "field 'tvThirdParty6'", TextView.class);
    // This field is looked up with a TextView check even though its prefix matches the untyped
    // fields above. The class argument, not the name, decides what the layout must hold.
    target.vLookThirdPartyAllOrder = Utils.findRequiredViewAsType(source, R.id.vLookThirdPartyAllOrder, "field 'vLookThirdPartyAllOrder'", TextView.class);
    target.c_customer_view = Utils.findRequiredViewAsType(source, R.id.c_customer_view, "field 'c_customer_view'", CardView.class);
    target.tv_customerName = Utils.findRequiredViewAsType(source, R.id.tv_customerName, "field 'tv_customerName'", TextView.class);
    target.tv_customer_tips = Utils.findRequiredViewAsType(source, R.id.tv_customer_tips, "field 'tv_customer_tips'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    // The layout element for vBtn must be a SuperTextView from the coorchice library, or a
    // subclass of it, else construction throws.
    target.vBtn = Utils.findRequiredViewAsType(source, R.id.vBtn, "field 'vBtn'", SuperTextView.class);
    // Last lookup. A field added to the fragment needs a line here and a matching null assignment
    // in unbind, or it stays referenced after unbinding.
    target.vInvitation = Utils.findRequiredView(source, R.id.vInvitation, "field 'vInvitation'");
  }

  /**
   * Drops the fragment's references to the views so the view tree is no longer reachable through
   * the fragment, while the fragment object itself can live on.
   */
  @Override
  public void unbind() {
    // Copied to a local before the check so the instance field can be cleared first, while all the
    // nulling below works through the local.
    UserFragment target = this.target;
    // The first call leaves this.target null, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder stops holding the fragment as well.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. Fragment code that
    // reads these fields after unbind gets null, and dereferencing one throws
    // NullPointerException, so such code has to check first.
    target.vShopLevel = null;
    target.vOrderNum = null;
    target.v11 = null;
    target.v12 = null;
    target.v13 = null;
    target.v14 = null;
    target.v21 = null;
    target.v22 = null;
    target.v23 = null;
    target.v24 = null;
    target.vUserInfo = null;
    target.tvLogin = null;
    // Typed fields are released exactly like the untyped ones: only the reference is cleared, and
    // the widget itself is not touched.
    target.app_bar = null;
    target.toolbar = null;
    target.toolbar_open = null;
    target.toolbar_close = null;
    target.bg_toolbar_open = null;
    target.bg_toolbar_close = null;
    target.bg_content = null;
    target.tv1 = null;
    target.tv11 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.tv3 = null;
    target.tv33 = null;
    target.tv4 = null;
    target.tv44 = null;
    target.tv5 = null;
    target.tv55 = null;
    target.tv6 = null;
    target.tv66 = null;
    target.tv7 = null;
    target.tv77 = null;
    target.tv8 = null;
    target.tv88 = null;
    target.tvLjrz = null;
    target.v_gl_product = null;
    target.v_gl_store = null;
    target.v_gl_order = null;
    target.v_open_store = null;
    target.vLookAllOrder = null;
    target.vLookStore = null;
    target.vJdgl = null;
    target.vXdgl = null;
    target.tvJdgl = null;
    target.tvXdgl = null;
    target.vInd1 = null;
    target.vInd2 = null;
    target.tv_accountDetail = null;
    target.v_sqjl = null;
    target.v_zz = null;
    target.tvUserName = null;
    target.tvSincerity = null;
    target.tvBusinessStatus = null;
    target.tvShopLevel = null;
    // Only the image fields are cleared here; no drawable or bitmap held by the ImageViews is
    // released by this method.
    target.ivUserPicBig = null;
    target.ivUserPicSmall = null;
    target.v_charge = null;
    target.ivSettingBig = null;
    target.ivSetting = null;
    target.vValue = null;
    target.v_money = null;
    target.v_tixian = null;
    target.tvShopVerify = null;
    target.tvShopApply = null;
    target.tvCxjh = null;
    target.verifyCard = null;
    target.vSubPic = null;
    target.vThirdParty1 = null;
    target.vThirdParty3 = null;
    target.vThirdParty6 = null;
    target.tvThirdParty1 = null;
    target.tvThirdParty3 = null;
    target.tvThirdParty6 = null;
    target.vLookThirdPartyAllOrder = null;
    target.c_customer_view = null;
    target.tv_customerName = null;
    target.tv_customer_tips = null;
    target.ll_close = null;
    target.vBtn = null;
    // Final assignment. Keep this list in step with the constructor so that no view it bound
    // survives unbinding through a forgotten field.
    target.vInvitation = null;
  }
}
