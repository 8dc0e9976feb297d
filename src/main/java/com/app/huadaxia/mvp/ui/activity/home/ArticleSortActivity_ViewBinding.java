/*
 * Finds the category screen's tab list, section list and toolbar image by resource id and stores
 * them in the activity, then nulls them on unbind. A missing view or wrong type throws at
 * construction, naming the field.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class ArticleSortActivity_ViewBinding implements Unbinder {
  private ArticleSortActivity target;

  @UiThread
  public ArticleSortActivity_ViewBinding(ArticleSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSortActivity_ViewBinding(ArticleSortActivity target, View source) {
    this.target = target;

    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The layout id and the field name differ here, so the description string names the field for
    // the failure message.
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'rightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSortActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.rvList = null;
    target.rightImg = null;
  }
}
