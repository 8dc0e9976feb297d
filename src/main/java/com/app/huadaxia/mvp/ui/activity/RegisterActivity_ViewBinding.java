/*
 * Connects a RegisterActivity to the views of its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches a text watcher to five edit
 * fields, so every finished edit in any of them reaches the activity's onAfterTextChange. The
 * views that carry watchers are kept here next to their watchers, because unbind needs both to
 * detach them. unbind clears the activity's fields and removes the watchers, and works once per
 * binding.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.app.huadaxia.view.CountDownTimerView;
import com.coorchice.library.SuperTextView;

/**
 * One instance serves one activity. After unbind the instance cannot be reused, since its target
 * reference is gone.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private RegisterActivity target;

  /**
   * Each watched view is stored as a plain View next to the exact watcher instance added to it.
   * removeTextChangedListener in unbind needs that same instance to detach it.
   */
  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View etCodeView;
  private TextWatcher etCodeTextWatcher;
  private View etAccountView;
  private TextWatcher etAccountTextWatcher;
  private View etPwdView;
  private TextWatcher etPwdTextWatcher;
  private View etInviteView;
  private TextWatcher etInviteTextWatcher;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The content view must already be set, or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one, so an id absent from source fails here instead of leaving a
   * null field. The description string names the field and method for that failure message.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onAfterTextChange'");
    // castView checks that the found view really is an EditText before it is assigned to the
    // activity's field.
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", EditText.class);
    etPhoneView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty. All five
    // watchers call the same activity method and pass just the Editable, so the activity must
    // match the Editable against its fields to know which one changed.
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    // Bound as a plain View with no listener and no type check.
    target.vContract = Utils.findRequiredView(source, R.id.vContract, "field 'vContract'");
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onAfterTextChange'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", EditText.class);
    etCodeView = view;
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_account, "field 'et_account' and method 'onAfterTextChange'");
    target.et_account = Utils.castView(view, R.id.et_account, "field 'et_account'", EditText.class);
    etAccountView = view;
    etAccountTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etAccountTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'et_pwd' and method 'onAfterTextChange'");
    target.et_pwd = Utils.castView(view, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    etPwdView = view;
    etPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_invite, "field 'et_invite' and method 'onAfterTextChange'");
    target.et_invite = Utils.castView(view, R.id.et_invite, "field 'et_invite'", EditText.class);
    etInviteView = view;
    etInviteTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etInviteTextWatcher);
    // The remaining fields get no listeners. findRequiredViewAsType does the lookup and the type
    // check in one call.
    target.tv_voiceCode = Utils.findRequiredViewAsType(source, R.id.tv_voiceCode, "field 'tv_voiceCode'", TextView.class);
    target.et_pic_code = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'et_pic_code'", EditText.class);
    target.iv_pic_code = Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'iv_pic_code'", ImageView.class);
    target.vClearPicCode = Utils.findRequiredView(source, R.id.vClearPicCode, "field 'vClearPicCode'");
    target.stv_next = Utils.findRequiredViewAsType(source, R.id.stv_next, "field 'stv_next'", SuperTextView.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.mCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.mCountDownTimerView, "field 'mCountDownTimerView'", CountDownTimerView.class);
    target.vClearPhone = Utils.findRequiredView(source, R.id.vClearPhone, "field 'vClearPhone'");
    target.vClearAccount = Utils.findRequiredView(source, R.id.vClearAccount, "field 'vClearAccount'");
    target.vClearPwd = Utils.findRequiredView(source, R.id.vClearPwd, "field 'vClearPwd'");
    target.vClearCode = Utils.findRequiredView(source, R.id.vClearCode, "field 'vClearCode'");
    target.vClearInvite = Utils.findRequiredView(source, R.id.vClearInvite, "field 'vClearInvite'");
    target.vRead = Utils.findRequiredViewAsType(source, R.id.vRead, "field 'vRead'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied before the null check, so a second unbind throws
    // IllegalStateException instead of touching the activity again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to these views once the binding
    // ends.
    target.et_phone = null;
    target.vContract = null;
    target.et_code = null;
    target.et_account = null;
    target.et_pwd = null;
    target.et_invite = null;
    target.tv_voiceCode = null;
    target.et_pic_code = null;
    target.iv_pic_code = null;
    target.vClearPicCode = null;
    target.stv_next = null;
    target.cb_agree = null;
    target.mCountDownTimerView = null;
    target.vClearPhone = null;
    target.vClearAccount = null;
    target.vClearPwd = null;
    target.vClearCode = null;
    target.vClearInvite = null;
    target.vRead = null;

    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    // The watcher has just been removed from its view, so later edits no longer reach
    // onAfterTextChange on an unbound activity. Dropping both references then leaves the binding
    // holding neither.
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    ((TextView) etAccountView).removeTextChangedListener(etAccountTextWatcher);
    etAccountTextWatcher = null;
    etAccountView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
    etPwdTextWatcher = null;
    etPwdView = null;
    ((TextView) etInviteView).removeTextChangedListener(etInviteTextWatcher);
    etInviteTextWatcher = null;
    etInviteView = null;
  }
}
