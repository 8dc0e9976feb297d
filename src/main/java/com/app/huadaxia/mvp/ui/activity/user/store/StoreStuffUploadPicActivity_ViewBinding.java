/*
 * Binds the activity's RecyclerView and save button from the layout into its fields, and nulls
 * them again in unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class StoreStuffUploadPicActivity_ViewBinding implements Unbinder {
  private StoreStuffUploadPicActivity target;

  public StoreStuffUploadPicActivity_ViewBinding(StoreStuffUploadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreStuffUploadPicActivity_ViewBinding(StoreStuffUploadPicActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
  }

  @Override
  public void unbind() {
    StoreStuffUploadPicActivity target = this.target;
    // Only one unbind is allowed; the first call nulls the reference just below, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnSave = null;
  }
}
