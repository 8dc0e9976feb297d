/*
 * Fills the annotated view fields of the earnest-money screen by looking up each id under the
 * activity's window or under a given root view, and clears those fields again on unbind. The
 * one-argument constructor delegates to the two-argument one. Unbinding nulls the target first, so
 * it works only once.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class EarnestMoneyAddActivity_ViewBinding implements Unbinder {
  private EarnestMoneyAddActivity target;

  @UiThread
  public EarnestMoneyAddActivity_ViewBinding(EarnestMoneyAddActivity target) {
    // With no root given, lookup starts at the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnestMoneyAddActivity_ViewBinding(EarnestMoneyAddActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong type throws, and the quoted field name
    // appears in the message. Plain View fields use findRequiredView and need no type check.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tvEarnestMoney, "field 'tvEarnestMoney'", TextView.class);
    target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rbMoney, "field 'rbMoney'", AppCompatRadioButton.class);
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rbAliPay, "field 'rbAliPay'", AppCompatRadioButton.class);
    target.vTips = Utils.findRequiredView(source, R.id.vTips, "field 'vTips'");
    target.tvTypeMoney = Utils.findRequiredViewAsType(source, R.id.tvTypeMoney, "field 'tvTypeMoney'", TextView.class);
    target.vBtn = Utils.findRequiredView(source, R.id.vBtn, "field 'vBtn'");
    target.vPayType = Utils.findRequiredView(source, R.id.vPayType, "field 'vPayType'");
    target.vMoneyTips = Utils.findRequiredView(source, R.id.vMoneyTips, "field 'vMoneyTips'");
    target.tvMoneyTips = Utils.findRequiredViewAsType(source, R.id.tvMoneyTips, "field 'tvMoneyTips'", TextView.class);
    target.vLookStandard = Utils.findRequiredView(source, R.id.vLookStandard, "field 'vLookStandard'");
    target.tvShopTypeMoney = Utils.findRequiredViewAsType(source, R.id.tvShopTypeMoney, "field 'tvShopTypeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnestMoneyAddActivity target = this.target;
    // target is cleared before the fields, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.tvTips = null;
    target.etMoney = null;
    target.tvEarnestMoney = null;
    target.rbMoney = null;
    target.rbAliPay = null;
    target.vTips = null;
    target.tvTypeMoney = null;
    target.vBtn = null;
    target.vPayType = null;
    target.vMoneyTips = null;
    target.tvMoneyTips = null;
    target.vLookStandard = null;
    target.tvShopTypeMoney = null;
  }
}
