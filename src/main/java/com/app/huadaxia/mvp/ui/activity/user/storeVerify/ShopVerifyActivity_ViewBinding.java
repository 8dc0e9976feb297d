/*
 * Looks up five views of the verification screen by id and stores them on the activity, then nulls
 * those fields in unbind so the activity no longer holds them. None of them is cast, so each field
 * accepts any View class.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class ShopVerifyActivity_ViewBinding implements Unbinder {
  private ShopVerifyActivity target;

  public ShopVerifyActivity_ViewBinding(ShopVerifyActivity target) {
    // The decor view contains whatever the activity passed to setContentView, so every id in that
    // layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public ShopVerifyActivity_ViewBinding(ShopVerifyActivity target, View source) {
    this.target = target;

    target.vFlower = Utils.findRequiredView(source, R.id.vFlower, "field 'vFlower'");
    target.vCake = Utils.findRequiredView(source, R.id.vCake, "field 'vCake'");
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.vCakeFlower = Utils.findRequiredView(source, R.id.vCakeFlower, "field 'vCakeFlower'");
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
  }

  @Override
  public void unbind() {
    ShopVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFlower = null;
    target.vCake = null;
    target.vLine1 = null;
    target.vCakeFlower = null;
    target.vLine2 = null;
  }
}
