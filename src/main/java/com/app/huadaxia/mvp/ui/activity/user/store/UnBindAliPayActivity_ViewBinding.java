/*
 * Binds and releases the four views of UnBindAliPayActivity. The constructor looks up each view by
 * id under the source view, casts it to the field's type and writes it into the activity, failing
 * if a view is missing. unbind nulls those fields again and may run once per binding.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.coorchice.library.SuperTextView;

@SuppressWarnings("ALL")
public class UnBindAliPayActivity_ViewBinding implements Unbinder {
  private UnBindAliPayActivity target;

  @UiThread
  public UnBindAliPayActivity_ViewBinding(UnBindAliPayActivity target) {
    // With no source given, the window's decor view is the root searched, so the activity's layout
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindAliPayActivity_ViewBinding(UnBindAliPayActivity target, View source) {
    this.target = target;

    target.ivAliPayLogo = Utils.findRequiredViewAsType(source, R.id.ivAliPayLogo, "field 'ivAliPayLogo'", ImageView.class);
    target.tvAliPayName = Utils.findRequiredViewAsType(source, R.id.tvAliPayName, "field 'tvAliPayName'", TextView.class);
    target.tvDeputed = Utils.findRequiredViewAsType(source, R.id.tvDeputed, "field 'tvDeputed'", TextView.class);
    target.stvUnbind = Utils.findRequiredViewAsType(source, R.id.stvUnbind, "field 'stvUnbind'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindAliPayActivity target = this.target;
    // target acts as the bound flag: the first unbind clears it, so a second call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAliPayLogo = null;
    target.tvAliPayName = null;
    target.tvDeputed = null;
    target.stvUnbind = null;
  }
}
