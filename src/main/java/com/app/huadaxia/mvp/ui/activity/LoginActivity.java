/*
 * Runs the login screen, which has three modes: password login, SMS-code login and password reset.
 * Two flags hold the mode: isLogin selects login or reset, and isAccountLogin selects password or
 * SMS login. Clicks are throttled through RxView and sent to mPresenter, which sends its results
 * back through setData, setPicCodeData, setDataBaseRes and setDataBaseResvoice. Several members
 * share state: picCode holds the captcha code from the last image fetch, isCountingDown locks the
 * code button until the timer ends, and the focus flags decide when the clear icons are shown.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.LoginPassword;
import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.common.IShowPrivacyCallBack;
import com.app.huadaxia.common.ShowPrivacyDialog;
import com.app.huadaxia.di.component.DaggerLoginComponent;
import com.app.huadaxia.mvp.contract.LoginContract;
import com.app.huadaxia.mvp.presenter.LoginPresenter;
import com.app.huadaxia.view.CountDownTimerView;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.solnevel.xlibs.utils.XSpannableStringUtils;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, IShowPrivacyCallBack {

    public static LoginActivity loginActivity;
    /**
     * true means password login and false means SMS-code login; the value counts only while
     * isLogin is true.
     */
    private boolean isAccountLogin = true;
    /**
     * false means the reset-password form is showing, so the main button calls forgetPwd instead
     * of login.
     */
    private boolean isLogin = true;
    /**
     * Mirrors cb_agree and gates whether the main button is enabled.
     */
    private boolean agree = false;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.vClearPhone)
    View vClearPhone;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.vClearPwd)
    View vClearPwd;

    @BindView(R.id.et_sms_code)
    EditText et_sms_code;

    @BindView(R.id.vClearCode)
    View vClearCode;

    @BindView(R.id.et_pic_code)
    EditText et_pic_code;

    @BindView(R.id.vClearPicCode)
    View vClearPicCode;

    @BindView(R.id.tvLoginType)
    TextView tvLoginType;

    @BindView(R.id.btn)
    SuperTextView stv_login;

    @BindView(R.id.vInputPwd)
    View vInputPwd;

    @BindView(R.id.tv_voiceCode)
    TextView tv_voiceCode;

    @BindView(R.id.vInputSmsCode)
    View vInputSmsCode;

    @BindView(R.id.mCountDownTimerView)
    CountDownTimerView mCountDownTimerView;

    @BindView(R.id.tvRegister)
    TextView tvRegister;

    @BindView(R.id.iv_pic_code)
    ImageView iv_pic_code;

    @BindView(R.id.vRead)
    TextView vRead;

    @BindView(R.id.vForgetPwd)
    TextView vForgetPwd;

    /**
     * Set only when the reset form is submitted, and read again by setDataBaseRes after a code
     * request succeeds.
     */
    private String currentSetPwd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects into it,
        // which supplies the mPresenter used by every click handler.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Gives the screen a white status bar with dark icons, then returns the layout id for the
        // base activity to inflate.
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Prefills the fields from the cached login info. setData caches the account with a null
        // password, so after a login through it only the phone field is filled.
        LoginPassword loginPassword = (LoginPassword) XCache.get(this).getAsObject("USER_LOGIN_INFO");
        if (loginPassword != null) {
            et_phone.setText(loginPassword.getAccount());
            et_pwd.setText(loginPassword.getPassword());
        }

        // Each of these four focus listeners shows its clear icon only while its field has focus
        // and holds text. Each also records the focus state, because onAfterTextChange must know
        // it when text changes later.
        et_phone.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && et_phone.getText().length() > 0) {
                vClearPhone.setVisibility(View.VISIBLE);
            } else {
                vClearPhone.setVisibility(View.GONE);
            }
            etPhoneFocus = hasFocus;
        });

        et_pwd.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && et_pwd.getText().length() > 0) {
                vClearPwd.setVisibility(View.VISIBLE);
            } else {
                vClearPwd.setVisibility(View.GONE);
            }
            etPwdFocus = hasFocus;
        });

        et_sms_code.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && et_sms_code.getText().length() > 0) {
                vClearCode.setVisibility(View.VISIBLE);
            } else {
                vClearCode.setVisibility(View.GONE);
            }
            etCodeFocus = hasFocus;
        });

        et_pic_code.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && et_pic_code.getText().length() > 0) {
                vClearPicCode.setVisibility(View.VISIBLE);
            } else {
                vClearPicCode.setVisibility(View.GONE);
            }
            etPicCodeFoucus = hasFocus;
        });
        setOnClick();

        // Runs while agree is still false, so the main button starts out disabled.
        canNextStep();
        cb_agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            agree = isChecked;
            canNextStep();
        });

        // If the user declines, the privacy dialog reports back through callback.
        new ShowPrivacyDialog(this, this).show();
        // The code button starts disabled and is enabled only once a valid phone number is typed.
        countDownTimerViewUI(false);
        // Runs when the countdown ends: it clears the counting lock and re-enables the code
        // button, but only while the bound view is still there.
        mCountDownTimerView.setOnCountDownListener(() -> {
            isCountingDown = false;
            if (mCountDownTimerView != null) {
                countDownTimerViewUI(true);
            }
            return true;
        });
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

    /**
     * Focus flags written by the focus listeners and read by onAfterTextChange.
     */
    private boolean etPhoneFocus, etPwdFocus, etCodeFocus, etPicCodeFoucus;

    private boolean isCountingDown = false;

    public void setOnClick() {
        vClearPhone.setOnClickListener(v -> et_phone.setText(""));
        vClearPwd.setOnClickListener(v -> et_pwd.setText(""));
        vClearCode.setOnClickListener(v -> et_sms_code.setText(""));
        vClearPicCode.setOnClickListener(v -> et_pic_code.setText(""));
        // Asks for an SMS code only when the phone number passes isCellPhone. It sends the typed
        // captcha, the server's picCode and the current isLogin flag, and that flag comes back in
        // setDataBaseRes.
        RxView
                .clicks(mCountDownTimerView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> {
                    if (StringUtil.isCellPhone(et_phone.getText().toString())) {
                        mPresenter.getCode(et_phone.getText().toString(), et_pic_code.getText().toString(), picCode, isLogin);
                    } else {
                        ArmsUtils.snackbarText("请输入正确的手机号");
                    }
                });


        // Tapping the captcha image fetches a new one, which also replaces picCode.
        RxView
                .clicks(iv_pic_code)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> {
                    mPresenter.getPicCode();
                });


        // Switches between password and SMS login, and always leaves reset mode because isLogin is
        // set to true. Coming from reset mode, where isAccountLogin is false, the flip lands on
        // password login. The password field is cleared so no text is carried over between modes.
        RxView
                .clicks(tvLoginType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> {
                    et_pwd.setText("");
                    et_pwd.setHint("输入密码");
                    isLogin = true;
                    isAccountLogin = !isAccountLogin;
                    toolbar_title.setText("登录");
                    if (isAccountLogin) {
                        tv_voiceCode.setVisibility(View.GONE);
                        vInputPwd.setVisibility(View.VISIBLE);
                        vInputSmsCode.setVisibility(View.GONE);
                        mCountDownTimerView.setVisibility(View.GONE);
                        vForgetPwd.setVisibility(View.VISIBLE);
                        tvLoginType.setText("短信验证码登录");
                    } else {
                        // Entering SMS mode fetches a fresh captcha, because the code request
                        // needs picCode.
                        mPresenter.getPicCode();
                        tv_voiceCode.setVisibility(View.VISIBLE);
                        vInputPwd.setVisibility(View.GONE);
                        vInputSmsCode.setVisibility(View.VISIBLE);
                        mCountDownTimerView.setVisibility(View.VISIBLE);
                        vForgetPwd.setVisibility(View.GONE);
                        tvLoginType.setText("账号登录");
                    }

                });

        RxView.clicks(tvRegister).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            launchActivity(new Intent(mContext, RegisterActivity.class));
        });

        RxView.clicks(tv_voiceCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mPresenter.getvoiceCode(et_phone.getText().toString(), picCode, et_pic_code.getText().toString());
        });

        // Reset mode shows the password and SMS inputs together. The password field now holds the
        // new password, so it is cleared and given a length hint.
        RxView.clicks(vForgetPwd).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mPresenter.getPicCode();
            et_pwd.setText("");

            isAccountLogin = false;
            isLogin = false;
            et_pwd.setHint("设置新密码(密码需输入8-16位字符)");
            toolbar_title.setText("找回密码");
            vInputPwd.setVisibility(View.VISIBLE);
            vInputSmsCode.setVisibility(View.VISIBLE);
            mCountDownTimerView.setVisibility(View.VISIBLE);
            vForgetPwd.setVisibility(View.GONE);
            tvLoginType.setText("账号登录");
            tv_voiceCode.setVisibility(View.VISIBLE);
        });

        RxView
                .clicks(stv_login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object -> {
                    // Picks the request from the mode flags. Password login sends type "1" with
                    // the password field, SMS login sends type "2" with the SMS field, and reset
                    // mode calls forgetPwd.
                    if (isLogin) {
                        if (isAccountLogin) {
                            mPresenter.login(
                                    et_phone.getText().toString(),
                                    et_pwd.getText().toString(),
                                    "1");
                        } else {
                            mPresenter.login(
                                    et_phone.getText().toString(),
                                    et_sms_code.getText().toString(),
                                    "2");
                        }

                    } else {
                        // Kept in a field so setDataBaseRes can reuse the same password later.
                        currentSetPwd = et_pwd.getText().toString();
                        mPresenter.forgetPwd(
                                et_phone.getText().toString(),
                                currentSetPwd,
                                et_sms_code.getText().toString());
                    }
                });
        // Tapping the agreement text toggles the checkbox, which fires its listener and updates
        // agree.
        vRead.setOnClickListener(v -> {
            cb_agree.setChecked(!cb_agree.isChecked());
        });

        // Builds the agreement line: a black lead-in and two clickable titles. One title opens the
        // agreement page and the other the privacy page, each through WebViewActivity.
        SpannableStringBuilder stringBuilder =
                XSpannableStringUtils
                        .getBuilder("我已阅读并同意")
                        .setForegroundColor(Color.parseColor("#ff000000"))
                        .append("《花大侠用户注册协议》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                lookAgreement();
                            }
                        })
                        .setUnderlineSpan(new UnderlineSpan() {

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Draws the link text in blue with no underline, even though an
                                // UnderlineSpan is applied.
                                ds.setColor(Color.parseColor("#007AFF"));
                                ds.setUnderlineText(false);
                            }
                        })
                        .append("《隐私政策》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebViewActivity.openPage(
                                        mContext,
                                        "3722d8ed155f4082854519d7caadf2c7",
                                        "1",
                                        "隐私政策");
                            }
                        })
                        .setUnderlineSpan(new UnderlineSpan() {

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#007AFF"));
                                ds.setUnderlineText(false);
                            }
                        })
                        .create();
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the tap highlight.
        vRead.setMovementMethod(LinkMovementMethod.getInstance());
        vRead.setText(stringBuilder);
        vRead.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Opens the registration agreement page through WebViewActivity.
     */
    private void lookAgreement() {
        WebViewActivity.openPage(
                mContext,
                "2d4b5f67cf5c433ca789ec38e400a566",
                "1",
                "花大侠用户注册协议");
    }

    /**
     * Runs after any of the four fields changes and re-evaluates the code button, the clear icons
     * and the main button.
     */
    @OnTextChanged(value = {R.id.et_phone, R.id.et_pwd, R.id.et_sms_code, R.id.et_pic_code}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable editable) {
        // The code button is enabled only when no countdown is running and the phone number is
        // valid, so typing during a countdown cannot unlock it.
        countDownTimerViewUI(!isCountingDown && StringUtil.isCellPhone(et_phone.getText().toString()));
        vClearPhone.setVisibility(et_phone.getText().length() > 0 && etPhoneFocus ? View.VISIBLE : View.GONE);
        vClearPwd.setVisibility(et_pwd.getText().length() > 0 && etPwdFocus ? View.VISIBLE : View.GONE);
        vClearCode.setVisibility(et_sms_code.getText().length() > 0 && etCodeFocus ? View.VISIBLE : View.GONE);
        vClearPicCode.setVisibility(et_pic_code.getText().length() > 0 && etPicCodeFoucus ? View.VISIBLE : View.GONE);
        // Requires a phone number plus either a password or an SMS code. For example, a phone
        // number, an empty password and the code "1234" give canReg true, and then agree decides
        // the button state.
        boolean canReg = et_phone.getText().length() > 0
                && (et_pwd.getText().length() > 0 || et_sms_code.getText().length() > 0);
        if (canReg) {
            if (agree) {
                stv_login.setDrawable(R.mipmap.ic_btn_enabel);
                stv_login.setBackground(getResources().getDrawable(R.drawable.shape_sms_enable));
                stv_login.setClickable(true);
            } else {
                stv_login.setDrawable(R.mipmap.ic_btn_disenable);
                stv_login.setBackground(getResources().getDrawable(R.color.transparent));
                stv_login.setClickable(false);
            }

        } else {
            stv_login.setDrawable(R.mipmap.ic_btn_disenable);
            stv_login.setBackground(getResources().getDrawable(R.color.transparent));
            stv_login.setClickable(false);
        }
    }


    private String picCode;

    /**
     * Unlike onAfterTextChange, this checks only agree and ignores the field contents.
     */
    private void canNextStep() {
        if (agree) {
            stv_login.setDrawable(R.mipmap.ic_btn_enabel);
            stv_login.setBackground(getResources().getDrawable(R.drawable.shape_sms_enable));
            stv_login.setClickable(true);
        } else {
            stv_login.setDrawable(R.mipmap.ic_btn_disenable);
            stv_login.setBackground(getResources().getDrawable(R.color.transparent));
            stv_login.setClickable(false);
        }
    }

    @Override
    public void setData(BaseResponse<LoginBean> loginBeanBaseResponse) {
        // Failed responses are ignored here and the screen stays open.
        if (loginBeanBaseResponse.isSuccess()) {
            Timber.d("code为:%s", loginBeanBaseResponse.getData().getAccountCode());

            // After a password login, the account is cached for prefilling with the password set
            // to null, and a cached object is reused if one exists.
            if (isAccountLogin) {
                LoginPassword loginPassword = (LoginPassword) XCache.get(this).getAsObject("USER_LOGIN_INFO");
                if (loginPassword == null) {
                    loginPassword = new LoginPassword();
                }
                loginPassword.setAccount(et_phone.getText().toString()).setPassword(null);
                XCache.get(this).put("USER_LOGIN_INFO", loginPassword);
            }

            // Caches the returned login data and also stores it in the static
            // AppLifecyclesImpl.loginBean. It then broadcasts the login-success action and closes
            // the screen.
            XCache.get(this).put("USER_INFO", loginBeanBaseResponse.getData());
            AppLifecyclesImpl.loginBean = loginBeanBaseResponse.getData();
            sendBroadcast(new Intent("com.app.huadaxia.BROADCAST_LOGIN_SUCCESS"));
            finish();
        }
    }

    @Override
    public void setPicCodeData(BaseResponse<PicCodeBean> picCodeBeanBaseResponse) {
        if (picCodeBeanBaseResponse.isSuccess()) {
            // picCode must pair with the captcha the user types, so it is replaced each time a new
            // image arrives.
            picCode = picCodeBeanBaseResponse.getData().getCode();
            String imageBase64 = picCodeBeanBaseResponse.getData().getCaptcha();
            byte[] bitmapArray;
            // The captcha arrives as Base64 text. If the bytes are not an image,
            // BitmapFactory.decodeByteArray returns null and the ImageView is left empty.
            bitmapArray = Base64.decode(imageBase64, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            iv_pic_code.setImageBitmap(bmp);
        }
    }

    @Override
    public void setDataBaseRes(BaseResponse baseRes, boolean isLogin) {
        // A successful code request locks the code button and starts the countdown with 60 * 1000
        // = 60000. The lock holds until the countdown listener clears isCountingDown.
        if (baseRes.isSuccess()) {
            isCountingDown = true;
            mCountDownTimerView.startCountDown(60 * 1000);
            countDownTimerViewUI(false);
            // When the flag sent with getCode comes back true, it also calls login with type "1",
            // the phone and currentSetPwd.
            if (isLogin) {
                mPresenter.login(
                        et_phone.getText().toString(),
                        currentSetPwd,
                        "1");
            }
        }
    }

    @Override
    public void setDataBaseResvoice(BaseResponse baseRes) {
        // Only shows a message for success or failure; the voice-code path starts no countdown.
        if (baseRes.isSuccess()) {
            showMessage("请注意接听来电获取验证码");
        } else {
            showMessage("语音验证码获取失败 请稍后再试");
        }
    }

    /**
     * Enabled shows white text on the enabled shape and disabled shows grey text on the disabled
     * shape, with the clickable state set to match.
     */
    private void countDownTimerViewUI(boolean isEnable) {
        mCountDownTimerView.setClickable(isEnable);
        if (isEnable) {
            mCountDownTimerView.setTextColor(Color.parseColor("#ffffff"));
            mCountDownTimerView.setBackground(getResources().getDrawable(R.drawable.shape_sms_enable));
        } else {
            mCountDownTimerView.setTextColor(Color.parseColor("#B3B3B3"));
            mCountDownTimerView.setBackground(getResources().getDrawable(R.drawable.shape_sms_disable));
        }
    }


    @Override
    public void callback(boolean ishou, Context context) {
        // When the privacy dialog reports false, the whole process ends with System.exit(0).
        if (!ishou) {
            System.exit(0);
        }
    }

    // Consumes the back key so the login screen cannot be left with it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        // Other keys return false, so they are reported as not handled.
        return false;
    }
}
