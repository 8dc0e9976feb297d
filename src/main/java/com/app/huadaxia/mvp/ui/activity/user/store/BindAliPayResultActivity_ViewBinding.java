/*
 * Finds the icon, the two texts and the back button of BindAliPayResultActivity by id and stores
 * them in its fields. unbind nulls those fields and can succeed only once.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.coorchice.library.SuperTextView;

public class BindAliPayResultActivity_ViewBinding implements Unbinder {
  private BindAliPayResultActivity target;

  public BindAliPayResultActivity_ViewBinding(BindAliPayResultActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public BindAliPayResultActivity_ViewBinding(BindAliPayResultActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name when the id is missing or the view
    // type does not match.
    target.ivResultLogo = Utils.findRequiredViewAsType(source, R.id.ivResultLogo, "field 'ivResultLogo'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // stvBack must be a SuperTextView, not only a TextView, or this lookup fails.
    target.stvBack = Utils.findRequiredViewAsType(source, R.id.stvBack, "field 'stvBack'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    BindAliPayResultActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResultLogo = null;
    target.tvResult = null;
    target.tvContent = null;
    target.stvBack = null;
  }
}
