/*
 * Connects UploadDocumentsActivity to the views of its layout. The constructor looks up the four
 * image views, the submit text and the food-licence row by id under a root view and assigns them
 * to the activity's fields. `unbind` clears the same fields once and throws if the bindings were
 * already cleared.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class UploadDocumentsActivity_ViewBinding implements Unbinder {
  private UploadDocumentsActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set for
   * the required lookups to succeed.
   */
  public UploadDocumentsActivity_ViewBinding(UploadDocumentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class fails binding, and the quoted field name appears in
   * that error.
   */
  public UploadDocumentsActivity_ViewBinding(UploadDocumentsActivity target, View source) {
    this.target = target;

    target.idPositiveIv = Utils.findRequiredViewAsType(source, R.id.upload_documents_id_positive_iv, "field 'idPositiveIv'", ImageView.class);
    target.idBackIv = Utils.findRequiredViewAsType(source, R.id.upload_documents_id_back_iv, "field 'idBackIv'", ImageView.class);
    target.businessIv = Utils.findRequiredViewAsType(source, R.id.upload_documents_business_iv, "field 'businessIv'", ImageView.class);
    target.foodIv = Utils.findRequiredViewAsType(source, R.id.upload_documents_food_iv, "field 'foodIv'", ImageView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.upload_documents_submit_tv, "field 'submitTv'", TextView.class);
    target.foodImageLL = Utils.findRequiredViewAsType(source, R.id.food_image_ll, "field 'foodImageLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target before nulling the fields makes any later unbind call throw
    // instead of running twice.
    UploadDocumentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idPositiveIv = null;
    target.idBackIv = null;
    target.businessIv = null;
    target.foodIv = null;
    target.submitTv = null;
    target.foodImageLL = null;
  }
}
