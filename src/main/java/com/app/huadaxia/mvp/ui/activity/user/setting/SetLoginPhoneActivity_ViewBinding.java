/*
 * Binds SetLoginPhoneActivity's views from a root view into its fields and attaches text watchers
 * to five of them: tvPhone and the four inputs. Each watcher forwards afterTextChanged to
 * onAfterTextChange. Because tvPhone, a display TextView, is watched too, setting its text from
 * code triggers the same check as typing. unbind clears the fields and removes each watcher from
 * the view it was attached to, using the view and watcher pairs kept here; it may run only once,
 * after binding.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.app.huadaxia.view.CountDownTimerView;
import com.coorchice.library.SuperTextView;

public class SetLoginPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    private SetLoginPhoneActivity target;
    private View tvPhoneView;
    private TextWatcher tvPhoneTextWatcher;
    private View etPicCodeView;
    private TextWatcher etPicCodeTextWatcher;
    private View etCodeView;
    private TextWatcher etCodeTextWatcher;
    private View etSetPwdView;
    private TextWatcher etSetPwdTextWatcher;
    private View etSetNewphoneView;
    private TextWatcher etSetNewphoneTextWatcher;

    /**
     * Searches the activity's whole window through its decor view.
     */
    public SetLoginPhoneActivity_ViewBinding(SetLoginPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetLoginPhoneActivity_ViewBinding(final SetLoginPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Any id missing under source throws at bind time with the quoted field description.
        target.vPhone = Utils.findRequiredView(source, R.id.vPhone, "field 'vPhone'");
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onAfterTextChange'");
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        // Only afterTextChanged does anything. All five watchers call the same activity method,
        // which recomputes the button states from every field rather than from the Editable passed
        // in.
        tvPhoneTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(tvPhoneTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_pic_code, "field 'et_pic_code' and method 'onAfterTextChange'");
        target.et_pic_code = Utils.castView(view, R.id.et_pic_code, "field 'et_pic_code'", EditText.class);
        etPicCodeView = view;
        etPicCodeTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etPicCodeTextWatcher);
        // vClearPicCode and iv_pic_code get no watchers here; the activity sets up their focus and
        // click handling itself.
        target.vClearPicCode = Utils.findRequiredView(source, R.id.vClearPicCode, "field 'vClearPicCode'");
        target.iv_pic_code = Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'iv_pic_code'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onAfterTextChange'");
        target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", EditText.class);
        etCodeView = view;
        etCodeTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etCodeTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_set_pwd, "field 'et_set_pwd' and method 'onAfterTextChange'");
        target.et_set_pwd = Utils.castView(view, R.id.et_set_pwd, "field 'et_set_pwd'", EditText.class);
        etSetPwdView = view;
        etSetPwdTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etSetPwdTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_set_newphone, "field 'et_set_newphone' and method 'onAfterTextChange'");
        target.et_set_newphone = Utils.castView(view, R.id.et_set_newphone, "field 'et_set_newphone'", EditText.class);
        etSetNewphoneView = view;
        etSetNewphoneTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etSetNewphoneTextWatcher);
        // btn and mCountDownTimerView are looked up and cast in one step, and this class gives
        // them no listeners.
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", SuperTextView.class);
        target.mCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.mCountDownTimerView, "field 'mCountDownTimerView'", CountDownTimerView.class);
    }

    @Override
    public void unbind() {
        SetLoginPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used even if a later step throws.
        this.target = null;

        // Nulls every view field, mCountDownTimerView included, which the activity's countdown
        // listener guards against with its null check.
        target.vPhone = null;
        target.tvPhone = null;
        target.et_pic_code = null;
        target.vClearPicCode = null;
        target.iv_pic_code = null;
        target.et_code = null;
        target.et_set_pwd = null;
        target.et_set_newphone = null;
        target.btn = null;
        target.mCountDownTimerView = null;

        ((TextView) tvPhoneView).removeTextChangedListener(tvPhoneTextWatcher);
        tvPhoneTextWatcher = null;
        tvPhoneView = null;
        ((TextView) etPicCodeView).removeTextChangedListener(etPicCodeTextWatcher);
        etPicCodeTextWatcher = null;
        etPicCodeView = null;
        ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
        etCodeTextWatcher = null;
        etCodeView = null;
        ((TextView) etSetPwdView).removeTextChangedListener(etSetPwdTextWatcher);
        etSetPwdTextWatcher = null;
        etSetPwdView = null;
        ((TextView) etSetNewphoneView).removeTextChangedListener(etSetNewphoneTextWatcher);
        etSetNewphoneTextWatcher = null;
        etSetNewphoneView = null;
    }
}
