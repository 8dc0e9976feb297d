/*
 * Sets either a trade password or a new login password on one screen. The intent's boolean extra
 * "bool" picks the mode in initData, and the submit handler branches on the same flag. Trade mode
 * needs a code requested from the presenter, either by text through the countdown button or by
 * voice call. Login mode sends the old password instead. Text watchers enable submit only while
 * all three inputs are non-empty. Presenter results come back through the setData callbacks, which
 * show the server's message and close the screen on success.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerSetLoginPayPwdComponent;
import com.app.huadaxia.mvp.contract.SetLoginPayPwdContract;
import com.app.huadaxia.mvp.presenter.SetLoginPayPwdPresenter;
import com.app.huadaxia.view.CountDownTimerView;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.util.StringUtil;

import java.util.concurrent.TimeUnit;

/**
 * 设置登录支付密码
 */
public class SetLoginPayPwdActivity extends BaseActivity<SetLoginPayPwdPresenter> implements SetLoginPayPwdContract.View {

    @BindView(R.id.mCountDownTimerView)
    CountDownTimerView mCountDownTimerView;
    @BindView(R.id.btn)
    SuperTextView btn;
    @BindView(R.id.tv_voiceCode)
    TextView tv_voiceCode;
    @BindView(R.id.vPhone)
    View vPhone;
    @BindView(R.id.etPhone)
    TextView etPhone;
    @BindView(R.id.et_1)
    EditText et_1;
    @BindView(R.id.et_set_pwd1)
    EditText et_set_pwd1;
    @BindView(R.id.et_set_pwd2)
    EditText et_set_pwd2;

    /**
     * Overwritten from the intent in initData and read again on every submit tap, so both agree on
     * the mode.
     */
    private boolean isSetPayPwd=true;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSetLoginPayPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_set_login_pay_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        // The code button starts clickable with the enabled style; countDownTimerViewUI(false) is
        // only applied after a successful code request.
        countDownTimerViewUI(true);
        // A missing extra falls back to true, which selects trade-password mode.
        isSetPayPwd=getIntent().getBooleanExtra("bool",true);
        // Submit starts unclickable; onAfterTextChange enables it once all three fields hold text.
        btn.setClickable(false);
        if(isSetPayPwd){
            setTitle("交易密码");
            // Both modes hide the phone row, so etPhone's text never affects whether submit is
            // enabled.
            vPhone.setVisibility(View.GONE);
       
            et_1.setHint("请输入验证码");
            et_set_pwd1.setHint("交易密码");
            // The trade password and code are capped at 6 characters and use a numeric keypad. The
            // password variation masks both password fields.
            et_set_pwd1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            et_1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            et_set_pwd2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            et_set_pwd2.setHint("再次确认交易密码");
            et_1.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_set_pwd1.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            et_set_pwd2.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }else{
            // Login mode needs no code, so both code buttons are hidden and et_1 takes the old
            // password instead.
            tv_voiceCode.setVisibility(View.GONE);
            setTitle("登录密码");
            vPhone.setVisibility(View.GONE);
            mCountDownTimerView.setVisibility(View.GONE);
  
            et_1.setHint("请输入旧登录密码");
            et_set_pwd1.setHint("请输入新登录密码");
            et_set_pwd2.setHint("请输入确认新登录密码");
            // Login passwords are capped at 16 characters, which matches the upper bound named in
            // the checkPW error message below.
            et_set_pwd1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            et_1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            et_set_pwd2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            et_1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_set_pwd1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_set_pwd2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void showLoading() {
        CommonUtils.showAppLoading(this);
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void setOnClick() {
        //倒计时结束回调
        mCountDownTimerView.setOnCountDownListener(() -> {
            // Restores the clickable, enabled look when the countdown finishes.
            if (mCountDownTimerView != null) {
                countDownTimerViewUI(true);
            }
            return true;
        });
        //验证码点击事件
        RxView.clicks(mCountDownTimerView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The countdown (60 * 1000 = 60000 ms) starts before the request and regardless of its
            // outcome. Until setDataGetCode reports success, the button stays clickable apart from
            // the one-second throttle.
            mCountDownTimerView.startCountDown(60*1000);
            mPresenter.getCode();

        });
//语音验证码点击事件
        RxView.clicks(tv_voiceCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o ->
                mPresenter.getvoiceCode());
//按钮点击事件
        RxView.clicks(btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            //设置两个密码是否一致
            if (!et_set_pwd1.getText().toString().equals(et_set_pwd2.getText().toString())) {
                // The comparison is exact and untrimmed and runs before the mode check. For
                // example, "abc12345" and "abc12345 " count as different.
                showMessage("确认密码不一致");
                return;
            }
            //如果isSetPayPwd=true 设置交易密码  否则修改登录密码
            if(isSetPayPwd){
                // In trade mode only the code must be non-blank after trimming. The trimmed second
                // entry is sent, which equals the first because of the check above.
                if (StringUtil.isEmpty(et_1.getText().toString().trim())) {
                    showMessage("请输入验证码");
                    return;
                }
                mPresenter.setPayPwd(et_1.getText().toString().trim(),et_set_pwd2.getText().toString().trim());
            }else{
                // In login mode only the new password's format is checked here. The old password
                // is sent exactly as typed, and any check of it is left to the presenter's
                // request.
                if (!StringUtils.checkPW(et_set_pwd1.getText().toString())) {
                    showMessage("密码应包含字母与数字，长度不少于8位，不超过16位，请重新输入！");
                    return;
                }

                mPresenter.setLoginPwd(et_1.getText().toString(),et_set_pwd2.getText().toString());
            }



        });
    }


    @OnTextChanged(value = {R.id.etPhone, R.id.et_1, R.id.et_set_pwd1, R.id.et_set_pwd2},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable s) {
        // All four watched fields trigger this, but only the three inputs are measured, so
        // deleting the last character of any one disables submit again.
        boolean bool = et_1.getText().length() > 0 && et_set_pwd1.getText().length() > 0
                && et_set_pwd2.getText().length() > 0;
            if (bool) {
                // The drawable and clickability change together, so the button only looks enabled
                // when taps will reach the RxView handler.
                btn.setDrawable(R.mipmap.ic_btn_enabel);
                btn.setClickable(true);
            } else {
                btn.setDrawable(R.mipmap.ic_btn_disenable);
                btn.setClickable(false);
            }
    }

    @Override
    public void setDataGetCode(BaseResponse data) {
        // Success shows the server message and grays out the code button. A failed response
        // changes nothing and shows nothing.
        if(data.isSuccess()){
            showMessage(data.getMsg());
            countDownTimerViewUI(false);
        }
    }

    @Override
    public void setDataLoginPwd(BaseResponse data) {
        // Only a successful response closes the screen, so a failure leaves the entered passwords
        // in place for another try.
        if(data.isSuccess()){
            showMessage(data.getMsg());
            finish();
        }
    }

    @Override
    public void setDataPayPwd(BaseResponse data) {
        if(data.isSuccess()){
            showMessage(data.getMsg());
            finish();
        }
    }

    @Override
    public void setDataBaseResvoice(BaseResponse data) {
        // Unlike the other callbacks, this one shows a message in both the success case and the
        // failure case.
        if (data.isSuccess()) {
            showMessage("请注意接听来电获取验证码");
        }else{
            showMessage("语音验证码获取失败 请稍后再试");
        }
    }

    /**
     * 请输入验证码重置倒计时UI
     *
     * @param bool true 获取验证码 false 倒计时0
     */
    private void countDownTimerViewUI(boolean bool) {
        // Clickability is set first and matches the style applied below, so a grayed button never
        // accepts taps.
        mCountDownTimerView.setClickable(bool);
        if (bool) {
            mCountDownTimerView.setTextColor(Color.parseColor("#ffffff"));
            mCountDownTimerView.setBackground(getResources().getDrawable(R.drawable.shape_sms_enable));
        } else {
            mCountDownTimerView.setTextColor(Color.parseColor("#B3B3B3"));
            mCountDownTimerView.setBackground(getResources().getDrawable(R.drawable.shape_sms_disable));
        }
    }
}
