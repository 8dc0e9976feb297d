/*
 * Binds the activity's pager and indicator-row fields to views in its layout and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and each lookup
 * requires a view with that id and type to exist.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  @UiThread
  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View source) {
    this.target = target;

    target.vpPreview = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'vpPreview'", ViewPager.class);
    target.llSubscript = Utils.findRequiredViewAsType(source, R.id.llSubscript, "field 'llSubscript'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // A second unbind, made after the target was cleared, fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPreview = null;
    target.llSubscript = null;
  }
}
