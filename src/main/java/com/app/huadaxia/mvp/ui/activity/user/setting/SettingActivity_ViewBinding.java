/*
 * Connects each @BindView field of SettingActivity to the view with the same id inside a root
 * view, and clears them all again on unbind. It must be built after the layout is set, because
 * every lookup is required and throws when an id is absent; unbind may be called exactly once.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.github.iielse.switchbutton.SwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View; the typed variant used for the switches, text and
    // image views also casts to the field's type and fails when the view has another class.
    target.vEditUserInfo = Utils.findRequiredView(source, R.id.vEditUserInfo, "field 'vEditUserInfo'");
    target.vCxjh = Utils.findRequiredView(source, R.id.vCxjh, "field 'vCxjh'");
    target.vShopLevel = Utils.findRequiredView(source, R.id.vShopLevel, "field 'vShopLevel'");
    target.v_gl_store = Utils.findRequiredView(source, R.id.v_gl_store, "field 'v_gl_store'");
    target.vBtn = Utils.findRequiredView(source, R.id.vBtn, "field 'vBtn'");
    target.vSetLoginPwd = Utils.findRequiredView(source, R.id.vSetLoginPwd, "field 'vSetLoginPwd'");
    target.vSetPrinter = Utils.findRequiredView(source, R.id.vSetPrinter, "field 'vSetPrinter'");
    target.vSetPayPwd = Utils.findRequiredView(source, R.id.vSetPayPwd, "field 'vSetPayPwd'");
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.mSwitchView, "field 'mSwitchView'", SwitchView.class);
    target.vAbout = Utils.findRequiredView(source, R.id.vAbout, "field 'vAbout'");
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
    target.tvShopLevel = Utils.findRequiredViewAsType(source, R.id.tvShopLevel, "field 'tvShopLevel'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify'", TextView.class);
    target.tvBondAliPay = Utils.findRequiredViewAsType(source, R.id.tvBondAliPay, "field 'tvBondAliPay'", TextView.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.ivUserPic, "field 'ivUserPic'", ImageView.class);
    target.vAlipay = Utils.findRequiredView(source, R.id.vAlipay, "field 'vAlipay'");
    target.switchWindow = Utils.findRequiredViewAsType(source, R.id.switchWindow, "field 'switchWindow'", SwitchView.class);
    target.vShopCard = Utils.findRequiredView(source, R.id.vShopCard, "field 'vShopCard'");
    target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
    target.vClearCache = Utils.findRequiredView(source, R.id.vClearCache, "field 'vClearCache'");
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    target.vDiagnosisApp = Utils.findRequiredView(source, R.id.vDiagnosisApp, "field 'vDiagnosisApp'");
    target.vSetBond = Utils.findRequiredView(source, R.id.vSetBond, "field 'vSetBond'");
    target.vSetCancellation = Utils.findRequiredView(source, R.id.vSetCancellation, "field 'vSetCancellation'");
    target.vSetLoginPhone = Utils.findRequiredView(source, R.id.vSetLoginPhone, "field 'vSetLoginPhone'");
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws because target was set to null by the first; the reference is dropped
    // before the fields so one instance cannot unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, which is the case the tvCacheSize null check in
    // SettingActivity's delayed cache task guards against.
    target.vEditUserInfo = null;
    target.vCxjh = null;
    target.vShopLevel = null;
    target.v_gl_store = null;
    target.vBtn = null;
    target.vSetLoginPwd = null;
    target.vSetPrinter = null;
    target.vSetPayPwd = null;
    target.mSwitchView = null;
    target.vAbout = null;
    target.tvVersionName = null;
    target.tvUserName = null;
    target.tvMemberName = null;
    target.tvShopLevel = null;
    target.tvVerify = null;
    target.tvBondAliPay = null;
    target.ivUserPic = null;
    target.vAlipay = null;
    target.switchWindow = null;
    target.vShopCard = null;
    target.text_view = null;
    target.vClearCache = null;
    target.tvCacheSize = null;
    target.vDiagnosisApp = null;
    target.vSetBond = null;
    target.vSetCancellation = null;
    target.vSetLoginPhone = null;
  }
}
