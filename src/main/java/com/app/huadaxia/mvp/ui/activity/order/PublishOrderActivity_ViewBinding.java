/*
 * Binds the order-publishing screen's views to fields of a PublishOrderActivity and later undoes
 * that binding. A constructor looks up each view by id under a source view and assigns it to the
 * activity. It also hooks a text watcher onto the money field that forwards each finished edit to
 * the activity. unbind then nulls every assigned field and detaches that watcher, so the two steps
 * must run in that order and unbind only once.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.github.iielse.switchbutton.SwitchView;

public class PublishOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterward marks the binding as cleared, which the
   * guard in unbind checks.
   */
  private PublishOrderActivity target;

  /**
   * The money field as found by id, kept so unbind can detach the watcher from the same view the
   * constructor attached it to.
   */
  private View etMoneyView;

  /**
   * Watcher attached to the money field; held so the exact instance can be passed to
   * removeTextChangedListener.
   */
  private TextWatcher etMoneyTextWatcher;

  public PublishOrderActivity_ViewBinding(PublishOrderActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public PublishOrderActivity_ViewBinding(final PublishOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.mSwitchView, "field 'mSwitchView'", SwitchView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mSwitchViewOther = Utils.findRequiredViewAsType(source, R.id.mSwitchViewOther, "field 'mSwitchViewOther'", SwitchView.class);
    target.etGiftContent = Utils.findRequiredViewAsType(source, R.id.etGiftContent, "field 'etGiftContent'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Bound as a plain View with no cast, so any view type fits this id.
    target.vOther = Utils.findRequiredView(source, R.id.vOther, "field 'vOther'");
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvAssign = Utils.findRequiredViewAsType(source, R.id.tvAssign, "field 'tvAssign'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    target.tvStoreTag = Utils.findRequiredViewAsType(source, R.id.tvStoreTag, "field 'tvStoreTag'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    // Looked up uncast first because the same view serves both the field and the watcher hookup;
    // the error text mentions both uses.
    view = Utils.findRequiredView(source, R.id.etMoney, "field 'etMoney' and method 'onAfterTextChange'");
    target.etMoney = Utils.castView(view, R.id.etMoney, "field 'etMoney'", EditText.class);
    etMoneyView = view;
    // Only afterTextChanged does work: it passes the edited text to the activity after each
    // change, such as every keystroke typed into the amount.
    etMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onAfterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etMoneyTextWatcher);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.etMark, "field 'etMark'", EditText.class);
    target.etReceiveName = Utils.findRequiredViewAsType(source, R.id.etReceiveName, "field 'etReceiveName'", EditText.class);
    target.etReceivePhone = Utils.findRequiredViewAsType(source, R.id.etReceivePhone, "field 'etReceivePhone'", EditText.class);
    target.etSendPhone = Utils.findRequiredViewAsType(source, R.id.etSendPhone, "field 'etSendPhone'", EditText.class);
    target.etSendName = Utils.findRequiredViewAsType(source, R.id.etSendName, "field 'etSendName'", EditText.class);
    target.etPaper = Utils.findRequiredViewAsType(source, R.id.etPaper, "field 'etPaper'", EditText.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.etTag, "field 'etTag'", EditText.class);
    target.vCharge = Utils.findRequiredViewAsType(source, R.id.vCharge, "field 'vCharge'", TextView.class);
    target.vGoodsInfo = Utils.findRequiredView(source, R.id.vGoodsInfo, "field 'vGoodsInfo'");
    target.vOrderInfo = Utils.findRequiredView(source, R.id.vOrderInfo, "field 'vOrderInfo'");
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
  }

  @Override
  public void unbind() {
    PublishOrderActivity target = this.target;
    // A second call throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    target.mScrollView = null;
    target.mSwitchView = null;
    target.mRadioGroup = null;
    target.mSwitchViewOther = null;
    target.etGiftContent = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.vOther = null;
    target.tvOrderType = null;
    target.tvAssign = null;
    target.tvPublish = null;
    target.tvStoreTag = null;
    target.tvStore = null;
    target.etMoney = null;
    target.etMark = null;
    target.etReceiveName = null;
    target.etReceivePhone = null;
    target.etSendPhone = null;
    target.etSendName = null;
    target.etPaper = null;
    target.etTag = null;
    target.vCharge = null;
    target.vGoodsInfo = null;
    target.vOrderInfo = null;
    target.ivPic = null;
    target.tvContent = null;
    target.tvNum = null;
    target.tvEdit = null;
    target.btn = null;

    ((TextView) etMoneyView).removeTextChangedListener(etMoneyTextWatcher);
    // Dropping both references after the listener is removed leaves nothing here pointing at the
    // view; a repeated unbind never reaches this point because of the null check.
    etMoneyTextWatcher = null;
    etMoneyView = null;
  }
}
