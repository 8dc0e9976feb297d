/*
 * Binds the login screen's views to fields of a LoginActivity and wires text-change callbacks,
 * using the butterknife helpers. The constructor looks up each view by resource id inside a source
 * view and assigns it to the activity. It then attaches a TextWatcher to each of the phone, SMS
 * code, picture code and password fields, and each watcher forwards afterTextChanged to the
 * activity. The views and watchers are kept in this object so that unbind can later null the
 * activity's fields and detach those same watcher instances.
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

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled here; unbind sets it to null, and a second unbind call uses
     * that null to detect the repeat.
     */
    private LoginActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's whole view tree.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is a required one: if an id is missing or has the wrong type, the helper throws,
     * and the quoted description names the field (and method) in that error.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        target.toolbar_title = (TextView) Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tvLoginType = (TextView) Utils.findRequiredViewAsType(source, R.id.tvLoginType, "field 'tvLoginType'", TextView.class);
        target.tvRegister = (TextView) Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        target.vForgetPwd = (TextView) Utils.findRequiredViewAsType(source, R.id.vForgetPwd, "field 'vForgetPwd'", TextView.class);
        target.tv_voiceCode = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_voiceCode, "field 'tv_voiceCode'", TextView.class);
        // The view is fetched once as a plain View and then cast, so the same reference can serve
        // both the field and the watcher registration.
        View viewphone = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onAfterTextChange'");
        target.et_phone = (EditText) Utils.castView(viewphone, R.id.et_phone, "field 'et_phone'", EditText.class);
        // Kept so unbind can remove the watcher from this exact view even after the activity's
        // field has been nulled.
        etPhoneView = viewphone;
        // Only afterTextChanged does work. All four edit fields feed the same activity method,
        // which receives the Editable but not the field it came from.
        etPhoneWatcher = new TextWatcher() {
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
        ((TextView) viewphone).addTextChangedListener(etPhoneWatcher);
        // Same pattern as the phone field: it is bound, its view is remembered, and a forwarding
        // watcher is attached.
        View viewsms_code = Utils.findRequiredView(source, R.id.et_sms_code, "field 'et_sms_code' and method 'onAfterTextChange'");
        target.et_sms_code = (EditText) Utils.castView(viewsms_code, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
        etSmsCodeView = viewsms_code;
        etSmsCodeWatcher = new TextWatcher() {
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
        ((TextView) viewsms_code).addTextChangedListener(etSmsCodeWatcher);
        // Picture code input, bound the same way as the other three watched fields.
        View viewpic_code = Utils.findRequiredView(source, R.id.et_pic_code, "field 'et_pic_code' and method 'onAfterTextChange'");
        target.et_pic_code = (EditText) Utils.castView(viewpic_code, R.id.et_pic_code, "field 'et_pic_code'", EditText.class);
        etPicCodeView = viewpic_code;
        etPicCodeWatcher = new TextWatcher() {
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
        ((TextView) viewpic_code).addTextChangedListener(etPicCodeWatcher);
        // Image next to the picture code input; it is a plain lookup with no listener.
        target.iv_pic_code = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'iv_pic_code'", ImageView.class);
        // Password input, the last of the four fields whose edits reach onAfterTextChange.
        View viewpwd = Utils.findRequiredView(source, R.id.et_pwd, "field 'et_pwd' and method 'onAfterTextChange'");
        target.et_pwd = (EditText) Utils.castView(viewpwd, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        etPwdView = viewpwd;
        etPwdWatcher = new TextWatcher() {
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
        ((TextView) viewpwd).addTextChangedListener(etPwdWatcher);
        // The activity field stv_login is filled from the view with id btn, so the field name and
        // the id differ here.
        target.stv_login = Utils.findRequiredViewAsType(source, R.id.btn, "field 'stv_login'", SuperTextView.class);
        // These containers and clear buttons are bound as plain View, with no type check or
        // listener attached here.
        target.vInputSmsCode = Utils.findRequiredView(source, R.id.vInputSmsCode, "field 'vInputSmsCode'");
        target.vInputPwd = Utils.findRequiredView(source, R.id.vInputPwd, "field 'vInputPwd'");
        target.vClearPhone = Utils.findRequiredView(source, R.id.vClearPhone, "field 'vClearPhone'");
        target.vClearPwd = Utils.findRequiredView(source, R.id.vClearPwd, "field 'vClearPwd'");
        target.vClearCode = Utils.findRequiredView(source, R.id.vClearCode, "field 'vClearCode'");
        target.vClearPicCode = Utils.findRequiredView(source, R.id.vClearPicCode, "field 'vClearPicCode'");
        // CountDownTimerView is an app type, so this lookup fails at bind time if the layout puts
        // a different view class under this id.
        target.mCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.mCountDownTimerView, "field 'mCountDownTimerView'", CountDownTimerView.class);
        target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
        target.vRead = Utils.findRequiredViewAsType(source, R.id.vRead, "field 'vRead'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Reading target into a local before clearing it means a repeated unbind fails fast
        // instead of dereferencing null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's references lets the views be released along with the layout once
        // the activity is done.
        target.toolbar_title = null;
        target.tvLoginType = null;
        target.tvRegister = null;
        target.vForgetPwd = null;
        target.tv_voiceCode = null;
        target.et_phone = null;
        target.et_sms_code = null;
        target.et_pic_code = null;
        target.iv_pic_code = null;
        target.et_pwd = null;
        target.stv_login = null;
        target.vInputSmsCode = null;
        target.vInputPwd = null;
        target.vClearPhone = null;
        target.vClearPwd = null;
        target.vClearCode = null;
        target.vClearPicCode = null;
        target.mCountDownTimerView = null;
        target.cb_agree = null;
        target.vRead = null;

        ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
        // The watcher was removed from the view on the line before, so the view no longer holds it
        // and this object can drop both references.
        etPhoneWatcher = null;
        etPhoneView = null;
        ((TextView) etSmsCodeView).removeTextChangedListener(etSmsCodeWatcher);
        etSmsCodeWatcher = null;
        etSmsCodeView = null;
        ((TextView) etPicCodeView).removeTextChangedListener(etPicCodeWatcher);
        etPicCodeWatcher = null;
        etPicCodeView = null;
        ((TextView) etPwdView).removeTextChangedListener(etPwdWatcher);
        etPwdWatcher = null;
        etPwdView = null;
    }

    /**
     * These pairs are assigned only in the constructor and cleared only in unbind, so each view
     * holds its own watcher exactly while bound.
     */
    private View etPhoneView;
    private TextWatcher etPhoneWatcher;
    private View etSmsCodeView;
    private TextWatcher etSmsCodeWatcher;
    private View etPicCodeView;
    private TextWatcher etPicCodeWatcher;
    private View etPwdView;
    private TextWatcher etPwdWatcher;
}
