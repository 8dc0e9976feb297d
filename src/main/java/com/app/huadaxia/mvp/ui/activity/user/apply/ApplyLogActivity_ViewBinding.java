/*
 * Binds ApplyLogActivity's tab strip and pager, and clears both in unbind. Both lookups are typed,
 * so a wrong view class throws during construction.
 */
package com.app.huadaxia.mvp.ui.activity.user.apply;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ApplyLogActivity_ViewBinding implements Unbinder {
  private ApplyLogActivity target;

  public ApplyLogActivity_ViewBinding(ApplyLogActivity target) {
    // The decor view covers the activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLogActivity_ViewBinding(ApplyLogActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // The pager is found only here; wiring it to the tabs is left to the activity.
    target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'vp1'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ApplyLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any further unbind throw.
    this.target = null;

    target.mSlidingTabLayout = null;
    target.vp1 = null;
  }
}
