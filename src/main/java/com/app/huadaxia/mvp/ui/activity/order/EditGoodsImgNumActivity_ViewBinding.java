/*
 * Connects the order image and count screen's fields to views found by id under a root view, and
 * routes text changes in the flower material field to the activity. The constructor fills every
 * field first and then attaches one text watcher. Only the after-change callback of that watcher
 * forwards anything: it passes the Editable to onAfterTextChange. unbind reverses all of this
 * once: it nulls the fields and detaches the same watcher instance, and a second call throws.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class EditGoodsImgNumActivity_ViewBinding implements Unbinder {
  private EditGoodsImgNumActivity target;

  private View etFlowerMaterialView;

  private TextWatcher etFlowerMaterialTextWatcher;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * layout must already be set, since each required lookup fails when its id is missing.
   */
  public EditGoodsImgNumActivity_ViewBinding(EditGoodsImgNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditGoodsImgNumActivity_ViewBinding(final EditGoodsImgNumActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.stv_jian = Utils.findRequiredView(source, R.id.stv_jian, "field 'stv_jian'");
    target.stv_jia = Utils.findRequiredView(source, R.id.stv_jia, "field 'stv_jia'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tvWordNum, "field 'tvWordNum'", TextView.class);
    // The raw view is kept in a field so that unbind can remove the same watcher from the same
    // view.
    view = Utils.findRequiredView(source, R.id.etFlowerMaterial, "field 'etFlowerMaterial' and method 'onAfterTextChange'");
    target.etFlowerMaterial = Utils.castView(view, R.id.etFlowerMaterial, "field 'etFlowerMaterial'", EditText.class);
    etFlowerMaterialView = view;
    etFlowerMaterialTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterTextChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(etFlowerMaterialTextWatcher);
  }

  @Override
  public void unbind() {
    EditGoodsImgNumActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnSave = null;
    target.stv_jian = null;
    target.stv_jia = null;
    target.tvNum = null;
    target.tvWordNum = null;
    target.etFlowerMaterial = null;

    ((TextView) etFlowerMaterialView).removeTextChangedListener(etFlowerMaterialTextWatcher);
    // Dropping both references stops this object from holding the view or the activity after
    // unbinding.
    etFlowerMaterialTextWatcher = null;
    etFlowerMaterialView = null;
  }
}
