/*
 * Looks up the views of a SetLoginPayPwdActivity inside a root view, stores them in the activity's
 * fields, and makes four text fields call the activity's onAfterTextChange after each edit. The
 * constructor does all the binding at once. unbind later clears the activity's fields and detaches
 * the four watchers, so the two calls come as a pair and unbind may run only once. Each watcher is
 * kept in a field of this object together with the view it sits on, because removing a listener
 * needs the same watcher instance that was added.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.app.huadaxia.view.CountDownTimerView;
import com.coorchice.library.SuperTextView;

public class SetLoginPayPwdActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private SetLoginPayPwdActivity target;
    private View etPhoneView;
    private TextWatcher etPhoneTextWatcher;
    private View etOneView;
    private TextWatcher etOneTextWatcher;
    private View etSetPwd1View;
    private TextWatcher etSetPwd1TextWatcher;
    private View etSetPwd2View;
    private TextWatcher etSetPwd2TextWatcher;

    /**
     * Uses the window's decor view as the search root, so every id may be anywhere in the
     * activity's whole window.
     */
    public SetLoginPayPwdActivity_ViewBinding(SetLoginPayPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetLoginPayPwdActivity_ViewBinding(final SetLoginPayPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception carrying the quoted description when the id is
        // not under source. A layout missing any of these views therefore breaks at bind time
        // rather than later.
        target.vPhone = Utils.findRequiredView(source, R.id.vPhone, "field 'vPhone'");
        view = Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone' and method 'onAfterTextChange'");
        // etPhone is bound as a plain TextView while the other three fields are EditText. The
        // watcher is added through the TextView type, so the same call works for all four.
        target.etPhone = Utils.castView(view, R.id.etPhone, "field 'etPhone'", TextView.class);
        etPhoneView = view;
        // Only afterTextChanged forwards anything; the other two callbacks are empty, so the
        // activity gets one call per edit with the field's whole Editable. All four watchers call
        // the same method, so that method cannot tell which field changed from the call alone.
        etPhoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onAfterTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_1, "field 'et_1' and method 'onAfterTextChange'");
        target.et_1 = Utils.castView(view, R.id.et_1, "field 'et_1'", EditText.class);
        etOneView = view;
        etOneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onAfterTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etOneTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_set_pwd1, "field 'et_set_pwd1' and method 'onAfterTextChange'");
        target.et_set_pwd1 = Utils.castView(view, R.id.et_set_pwd1, "field 'et_set_pwd1'", EditText.class);
        etSetPwd1View = view;
        etSetPwd1TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onAfterTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etSetPwd1TextWatcher);
        view = Utils.findRequiredView(source, R.id.et_set_pwd2, "field 'et_set_pwd2' and method 'onAfterTextChange'");
        target.et_set_pwd2 = Utils.castView(view, R.id.et_set_pwd2, "field 'et_set_pwd2'", EditText.class);
        etSetPwd2View = view;
        etSetPwd2TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onAfterTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etSetPwd2TextWatcher);
        // These three views get no listeners, so there are no watcher fields to undo for them.
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", SuperTextView.class);
        target.mCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.mCountDownTimerView, "field 'mCountDownTimerView'", CountDownTimerView.class);
        target.tv_voiceCode = Utils.findRequiredViewAsType(source, R.id.tv_voiceCode, "field 'tv_voiceCode'", TextView.class);
    }

    @Override
    public void unbind() {
        SetLoginPayPwdActivity target = this.target;
        // Guards against a second call: after the first unbind target is null and this throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind; any of its code
        // that touches them afterwards gets null.
        target.vPhone = null;
        target.etPhone = null;
        target.et_1 = null;
        target.et_set_pwd1 = null;
        target.et_set_pwd2 = null;
        target.btn = null;
        target.mCountDownTimerView = null;
        target.tv_voiceCode = null;

        ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
        etPhoneTextWatcher = null;
        etPhoneView = null;
        ((TextView) etOneView).removeTextChangedListener(etOneTextWatcher);
        etOneTextWatcher = null;
        etOneView = null;
        ((TextView) etSetPwd1View).removeTextChangedListener(etSetPwd1TextWatcher);
        etSetPwd1TextWatcher = null;
        etSetPwd1View = null;
        ((TextView) etSetPwd2View).removeTextChangedListener(etSetPwd2TextWatcher);
        etSetPwd2TextWatcher = null;
        etSetPwd2View = null;
    }
}
