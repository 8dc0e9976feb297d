/*
 * ButterKnife binding for the product screen: the constructor looks up each layout id under the
 * source view and assigns the typed view to the matching activity field. findRequiredViewAsType
 * fails with an exception naming the field if an id is missing or has the wrong type. unbind
 * reverses this by clearing every field.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.coorchice.library.SuperTextView;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target, View source) {
    this.target = target;

    target.tvSelectLabel = Utils.findRequiredViewAsType(source, R.id.tvSelectLabel, "field 'tvSelectLabel'", TextView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.etProductName, "field 'etProductName'", EditText.class);
    target.etProductMemo = Utils.findRequiredViewAsType(source, R.id.etProductMemo, "field 'etProductMemo'", EditText.class);
    target.etSales = Utils.findRequiredViewAsType(source, R.id.etSales, "field 'etSales'", EditText.class);
    target.etSellingPrice = Utils.findRequiredViewAsType(source, R.id.etSellingPrice, "field 'etSellingPrice'", EditText.class);
    target.etTransferPrice = Utils.findRequiredViewAsType(source, R.id.etTransferPrice, "field 'etTransferPrice'", EditText.class);
    target.etReceivingPrice = Utils.findRequiredViewAsType(source, R.id.etReceivingPrice, "field 'etReceivingPrice'", EditText.class);
    target.tvExamples = Utils.findRequiredViewAsType(source, R.id.tvExamples, "field 'tvExamples'", TextView.class);
    target.rvMainImages = Utils.findRequiredViewAsType(source, R.id.rvMainImages, "field 'rvMainImages'", RecyclerView.class);
    target.rvProductInfoImages = Utils.findRequiredViewAsType(source, R.id.rvProductInfoImages, "field 'rvProductInfoImages'", RecyclerView.class);
    target.stvSubmit = Utils.findRequiredViewAsType(source, R.id.stvSubmit, "field 'stvSubmit'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductActivity target = this.target;
    // A second unbind throws, because the first one clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled; the local copy is still used to reach the
    // activity.
    this.target = null;

    target.tvSelectLabel = null;
    target.etProductName = null;
    target.etProductMemo = null;
    target.etSales = null;
    target.etSellingPrice = null;
    target.etTransferPrice = null;
    target.etReceivingPrice = null;
    target.tvExamples = null;
    target.rvMainImages = null;
    target.rvProductInfoImages = null;
    target.stvSubmit = null;
  }
}
