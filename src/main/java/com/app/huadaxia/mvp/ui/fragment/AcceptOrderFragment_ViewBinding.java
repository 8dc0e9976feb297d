/*
 * Fills the fragment's five view fields with views looked up by id in the given root view,
 * checking that the typed ones have the expected class, and sets them all back to null on unbind.
 * A missing id makes the lookup fail.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.flyco.tablayout.CommonTabLayout;

public class AcceptOrderFragment_ViewBinding implements Unbinder {
  private AcceptOrderFragment target;

  @UiThread
  public AcceptOrderFragment_ViewBinding(AcceptOrderFragment target, View source) {
    this.target = target;

    target.vPlaceOrder = Utils.findRequiredView(source, R.id.vPlaceOrder, "field 'vPlaceOrder'");
    target.vOrderArea = Utils.findRequiredViewAsType(source, R.id.vOrderArea, "field 'vOrderArea'", TextView.class);
    target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'vp1'", ViewPager.class);
    target.vPlaceHolder = Utils.findRequiredView(source, R.id.vPlaceHolder, "field 'vPlaceHolder'");
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptOrderFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.vPlaceOrder = null;
    target.vOrderArea = null;
    target.vp1 = null;
    target.vPlaceHolder = null;
    target.mCommonTabLayout = null;
  }
}
