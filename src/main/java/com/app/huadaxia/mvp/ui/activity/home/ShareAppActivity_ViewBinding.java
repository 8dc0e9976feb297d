/*
 * Binds ShareAppActivity's large image view and save button, and nulls both in unbind. The two
 * lookups are typed, so the layout must hold a LargeImageView and a SuperTextView under those ids.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.app.huadaxia.view.MyLargeImageView.LargeImageView;
import com.coorchice.library.SuperTextView;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // The decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAppActivity_ViewBinding(ShareAppActivity target, View source) {
    this.target = target;

    target.mLargeImageView = Utils.findRequiredViewAsType(source, R.id.mLargeImageView, "field 'mLargeImageView'", LargeImageView.class);
    target.stvSave = Utils.findRequiredViewAsType(source, R.id.stvSave, "field 'stvSave'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws.
    this.target = null;

    target.mLargeImageView = null;
    target.stvSave = null;
  }
}
