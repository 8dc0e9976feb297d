/*
 * Binds the views of an order-evaluation layout onto fields of EvaluteOrderActivity and forwards
 * edits of the etDes text field to the activity's onAfterTextChange. The constructor looks up each
 * view by id under a root view and casts it to the field's type. unbind later clears those fields
 * and detaches the text listener. A binding can be unbound only once: the first call clears the
 * target reference, so any second call throws IllegalStateException.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.solnevel.xlibs.widget.ProperRatingBar;

public class EvaluteOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private EvaluteOrderActivity target;

  /**
   * The edit field and its watcher are both kept so that unbind can remove exactly this listener
   * from the same view.
   */
  private View etDesView;
  private TextWatcher etDesTextWatcher;

  public EvaluteOrderActivity_ViewBinding(EvaluteOrderActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluteOrderActivity_ViewBinding(final EvaluteOrderActivity target, View source) {
    this.target = target;

    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tvWordNum, "field 'tvWordNum'", TextView.class);
    View view;
    // The description names both the field and the method that depend on this view, so a failed
    // lookup reports both.
    view = Utils.findRequiredView(source, R.id.etDes, "field 'etDes' and method 'onAfterTextChange'");
    target.etDes = Utils.castView(view, R.id.etDes, "field 'etDes'", EditText.class);
    etDesView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty, so the activity
    // sees each change once, after the text is final.
    etDesTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Passes the live Editable, so the activity reads the field's current full text rather
        // than a single change.
        target.onAfterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etDesTextWatcher);
    target.rbZh = Utils.findRequiredViewAsType(source, R.id.rbZh, "field 'rbZh'", ProperRatingBar.class);
    target.rbZl = Utils.findRequiredViewAsType(source, R.id.rbZl, "field 'rbZl'", ProperRatingBar.class);
    target.rbSd = Utils.findRequiredViewAsType(source, R.id.rbSd, "field 'rbSd'", ProperRatingBar.class);
    target.rbTd = Utils.findRequiredViewAsType(source, R.id.rbTd, "field 'rbTd'", ProperRatingBar.class);
    target.tdGrade = Utils.findRequiredViewAsType(source, R.id.tdGrade, "field 'tdGrade'", TextView.class);
    target.zhGrade = Utils.findRequiredViewAsType(source, R.id.zhGrade, "field 'zhGrade'", TextView.class);
    target.zlGrade = Utils.findRequiredViewAsType(source, R.id.zlGrade, "field 'zlGrade'", TextView.class);
    target.sdGrade = Utils.findRequiredViewAsType(source, R.id.sdGrade, "field 'sdGrade'", TextView.class);
    target.ivOrder0 = Utils.findRequiredViewAsType(source, R.id.ivOrder0, "field 'ivOrder0'", ImageView.class);
    target.ivOrder1 = Utils.findRequiredViewAsType(source, R.id.ivOrder1, "field 'ivOrder1'", ImageView.class);
    target.ivOrder2 = Utils.findRequiredViewAsType(source, R.id.ivOrder2, "field 'ivOrder2'", ImageView.class);
    target.ivStoreBack0 = Utils.findRequiredViewAsType(source, R.id.ivStoreBack0, "field 'ivStoreBack0'", ImageView.class);
    target.ivStoreBack1 = Utils.findRequiredViewAsType(source, R.id.ivStoreBack1, "field 'ivStoreBack1'", ImageView.class);
    target.ivStoreBack2 = Utils.findRequiredViewAsType(source, R.id.ivStoreBack2, "field 'ivStoreBack2'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.ll_picReturn = Utils.findRequiredViewAsType(source, R.id.ll_picReturn, "field 'll_picReturn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluteOrderActivity target = this.target;
    // Guards against a second unbind: the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a failure part-way through still leaves
    // this binding marked as released.
    this.target = null;

    target.toolbar_right = null;
    target.tvWordNum = null;
    target.etDes = null;
    target.rbZh = null;
    target.rbZl = null;
    target.rbSd = null;
    target.rbTd = null;
    target.tdGrade = null;
    target.zhGrade = null;
    target.zlGrade = null;
    target.sdGrade = null;
    target.ivOrder0 = null;
    target.ivOrder1 = null;
    target.ivOrder2 = null;
    target.ivStoreBack0 = null;
    target.ivStoreBack1 = null;
    target.ivStoreBack2 = null;
    target.mRecyclerView = null;
    target.llPic = null;
    target.ll_picReturn = null;

    ((TextView) etDesView).removeTextChangedListener(etDesTextWatcher);
    // Dropping both references lets the view and the watcher, which captures the activity, be
    // collected.
    etDesTextWatcher = null;
    etDesView = null;
  }
}
