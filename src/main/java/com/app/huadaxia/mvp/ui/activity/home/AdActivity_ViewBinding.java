/*
 * Assigns AdActivity's @BindView fields from the inflated view tree in Butter Knife style and
 * clears them again on unbind.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.app.huadaxia.view.MyLargeImageView.LargeImageView;
import com.coorchice.library.SuperTextView;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
   * when an id is missing. The AsType variant also casts the view to the given class.
   */
  @UiThread
  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.image_return = Utils.findRequiredViewAsType(source, R.id.image_return, "field 'image_return'", ImageView.class);
    target.image_title = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'image_title'", ImageView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.vTitle, "field 'vTitle'");
    target.rv_background = Utils.findRequiredViewAsType(source, R.id.rv_background, "field 'rv_background'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.goChenXin = Utils.findRequiredViewAsType(source, R.id.goChenXin, "field 'goChenXin'", SuperTextView.class);
    target.stvGo = Utils.findRequiredViewAsType(source, R.id.stvGo, "field 'stvGo'", SuperTextView.class);
    target.mLargeImageView = Utils.findRequiredViewAsType(source, R.id.mLargeImageView, "field 'mLargeImageView'", LargeImageView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", LargeImageView.class);
  }

  /**
   * Clearing target first makes a second unbind throw. Nulling the fields stops the activity from
   * holding its views after they are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.image_return = null;
    target.image_title = null;
    target.vTitle = null;
    target.rv_background = null;
    target.toolbar = null;
    target.view = null;
    target.goChenXin = null;
    target.stvGo = null;
    target.mLargeImageView = null;
    target.iv_title = null;
  }
}
