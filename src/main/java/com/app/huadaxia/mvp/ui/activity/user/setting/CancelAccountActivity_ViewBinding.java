/*
 * Finds vBtn in the given view and assigns it to the annotated field, then nulls it on unbind. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set. A missing vBtn, or one that is not a TextView, throws at bind time. A second
 * unbind throws IllegalStateException.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
    this.target = target;

    target.vBtn = Utils.findRequiredViewAsType(source, R.id.vBtn, "field 'vBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a repeated unbind fail the null check above instead
    // of silently running again.
    this.target = null;

    target.vBtn = null;
  }
}
