/*
 * Connects the after-sale activity to its layout. The constructor looks up each required view
 * under the given root, throwing if a view is missing or has the wrong type, and stores it in the
 * activity's fields. It also attaches a text watcher to the description field that forwards each
 * finished edit to the activity's counter method. `unbind` clears those fields and removes that
 * same watcher, and it can run only once.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class AfterSaleApplyActivity_ViewBinding implements Unbinder {
  private AfterSaleApplyActivity target;

  /**
   * The description view and its watcher are kept so `unbind` can remove exactly the listener that
   * was added.
   */
  private View etDesView;

  private TextWatcher etDesTextWatcher;

  public AfterSaleApplyActivity_ViewBinding(AfterSaleApplyActivity target) {
    // Without an explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleApplyActivity_ViewBinding(AfterSaleApplyActivity target, View source) {
    this.target = target;

    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.ll_custom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'll_custom'", LinearLayout.class);
    target.etCustomamount = Utils.findRequiredViewAsType(source, R.id.etCustomamount, "field 'etCustomamount'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tvWordNum, "field 'tvWordNum'", TextView.class);
    View view;
    // The view is first found as a plain View so the same reference can be cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.etDes, "field 'etDes' and method 'onAfterTextChange'");
    target.etDes = Utils.castView(view, R.id.etDes, "field 'etDes'", EditText.class);
    etDesView = view;
    etDesTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change callback does anything: it forwards the edited text to the
        // activity.
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etDesTextWatcher);
    target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tvRequest, "field 'tvRequest'", TextView.class);
    target.ruleAgreement = Utils.findRequiredViewAsType(source, R.id.rule_agreement, "field 'ruleAgreement'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleApplyActivity target = this.target;
    // The target is cleared on the first call, so calling again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_reason = null;
    target.ll_custom = null;
    target.etCustomamount = null;
    target.tvWordNum = null;
    target.etDes = null;
    target.btn = null;
    target.tvReason = null;
    target.tvRequest = null;
    target.ruleAgreement = null;
    target.mRecyclerView = null;

    ((TextView) etDesView).removeTextChangedListener(etDesTextWatcher);
    etDesTextWatcher = null;
    etDesView = null;
  }
}
