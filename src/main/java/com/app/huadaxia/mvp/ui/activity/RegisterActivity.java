/*
 * Runs the registration form. The presenter is injected in setupActivityComponent, and a picture
 * captcha is requested as soon as data is initialized. The user then fills in phone, member name,
 * SMS code, password, picture code and an optional invite code. Focus listeners and a shared
 * after-text-change hook keep each field's clear icon, the SMS code button and the next button in
 * step with the input. Requests go through the presenter and their results return in the setData
 * callbacks; a successful registration caches the user, starts VoiceService and moves to the main
 * screen. The activity registers with ListenerManager in initView and unregisters in onDestroy.
 */
package com.app.huadaxia.mvp.ui.activity;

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
import android.util.Log;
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
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.LoginPassword;
import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.di.component.DaggerRegisterComponent;
import com.app.huadaxia.mvp.contract.RegisterContract;
import com.app.huadaxia.mvp.presenter.RegisterPresenter;
import com.app.huadaxia.radiobroadcast.IListener;
import com.app.huadaxia.radiobroadcast.ListenerManager;
import com.app.huadaxia.service.VoiceService;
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
import com.solnevel.mvpframe.utils.Logger;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.solnevel.xlibs.utils.XSpannableStringUtils;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, IListener {
    @BindView(R.id.stv_next)
    SuperTextView stv_next; //下一步
    @BindView(R.id.vContract)
    View vContract; //联系电话
    @BindView(R.id.vClearPhone)
    View vClearPhone; //清除手机号
    @BindView(R.id.et_phone)
    EditText et_phone; //手机号
    @BindView(R.id.vClearAccount)
    View vClearAccount; //清除会员号
    @BindView(R.id.et_account)
    EditText et_account; //会员号
    @BindView(R.id.et_code)
    EditText et_code; //验证码
    @BindView(R.id.mCountDownTimerView)
    CountDownTimerView mCountDownTimerView; //获取验证码界面
    @BindView(R.id.et_pwd)
    EditText et_pwd;    //密码
    @BindView(R.id.vClearCode)
    View vClearCode;    //清除验证码
    @BindView(R.id.vClearPwd)
    View vClearPwd; //清除密码
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;  //同意协议
    @BindView(R.id.vRead)
    TextView vRead; //同意协议
    @BindView(R.id.et_pic_code)
    EditText et_pic_code;   //图形验证码
    @BindView(R.id.iv_pic_code)
    ImageView iv_pic_code;  //图形验证码图片
    @BindView(R.id.et_invite)
    EditText et_invite; //邀请码
    @BindView(R.id.vClearPicCode)
    View vClearPicCode; //清除图形验证码
    @BindView(R.id.vClearInvite)
    View vClearInvite;  //清除邀请码
    @BindView(R.id.tv_voiceCode)
    TextView tv_voiceCode;  //语音验证码

    /**
     * Last known focus of each field, recorded by that field's focus listener; canNextStep reads
     * these flags so that a clear icon shows only on a field that is focused and non-empty.
     */
    private boolean etPhoneFocus, etAccountFocus, etPwdFocus, etCodeFocus, etPicCodeFoucus, etInviteFocus;
    //是否同意
    private boolean agree = false;
    /**
     * Key that arrives with each picture captcha. It is sent along with the typed picture code on
     * SMS and voice code requests, and it is replaced whenever a new captcha is fetched.
     */
    private String picCode;                     //验证码code
    private boolean isAccountLogin = true;
    /**
     * True from a successful SMS send until the countdown ends. While it is true, the
     * after-text-change hook keeps the SMS button disabled; otherwise the button is enabled only
     * when the phone passes StringUtil.isCellPhone.
     */
    private boolean isCountingDown = false;     //短信验证码倒计时中

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This injection is what fills mPresenter, which initData uses straight away to fetch the
        // captcha.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy, so the manager holds this activity only while it
        // is alive.
        ListenerManager.getInstance().registerListtener(this);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_register; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取图形验证码
        mPresenter.getPicCode();

        //手机号
        et_phone.setOnFocusChangeListener((view, focus) -> {
            // The clear icon shows only while this field is focused and has text; leaving the
            // field hides it even when text remains.
            if (focus && et_phone.getText().length() > 0) {
                vClearPhone.setVisibility(View.VISIBLE);
            } else {
                vClearPhone.setVisibility(View.GONE);
            }
            etPhoneFocus = focus;
        });

        //会员号
        et_account.setOnFocusChangeListener((view, focus) -> {
            if (!focus) {
                // Runs when the member-name field loses focus and only warns. The character rule
                // is checked first, then length, so a name that breaks both reports only the
                // character problem. A name of 25 letters that validateUserName accepts reaches
                // the 20-character message.
                if (et_account.getText().length() > 0 && !StringUtils.validateUserName(et_account.getText().toString())) {
                    showMessage("会员名不能包含特殊字符，只能输入中文、英文、数字，请修改");
                } else if (et_account.getText().toString().length() > 20) {
                    showMessage("会员名不能超过20个字符");
                }
            }
            // Same show/hide rule as the phone field's clear icon.
            if (focus && et_account.getText().length() > 0) {
                vClearAccount.setVisibility(View.VISIBLE);
            } else {
                vClearAccount.setVisibility(View.GONE);
            }
            etAccountFocus = focus;
        });

        //设置密码
        et_pwd.setOnFocusChangeListener((view, focus) -> {
            if (focus && et_pwd.getText().length() > 0) {
                vClearPwd.setVisibility(View.VISIBLE);
            } else {
                vClearPwd.setVisibility(View.GONE);
            }
            etPwdFocus = focus;
        });

        //验证码
        et_code.setOnFocusChangeListener((view, focus) -> {
            if (focus && et_code.getText().length() > 0) {
                vClearCode.setVisibility(View.VISIBLE);
            } else {
                vClearCode.setVisibility(View.GONE);
            }
            etCodeFocus = focus;
        });

        //图形验证码
        et_pic_code.setOnFocusChangeListener((view, focus) -> {
            if (focus && et_pic_code.getText().length() > 0) {
                vClearPicCode.setVisibility(View.VISIBLE);
            } else {
                vClearPicCode.setVisibility(View.GONE);
            }
            etPicCodeFoucus = focus;
        });

        //邀请码
        et_invite.setOnFocusChangeListener((view, focus) -> {
            if (focus && et_invite.getText().length() > 0) {
                vClearInvite.setVisibility(View.VISIBLE);
            } else {
                vClearInvite.setVisibility(View.GONE);
            }
            etInviteFocus = focus;
        });

        setOnClick();

        //点击事件，同意协议
        cb_agree.setOnCheckedChangeListener((compoundButton, b) -> {
            // Fires for direct taps and for the toggle done by vRead, so agree and the next button
            // always follow the box.
            agree = b;
            canNextStep();
        });

        /**
         * 验证码倒计时
         */
        //设置获取短信验证码不可点击
        countDownTimerViewUI(false);

        //倒计时结束后恢复可点击
        mCountDownTimerView.setOnCountDownListener(() -> {
            // The countdown has finished, so the SMS button is clickable again. The null check
            // skips the UI update if the bound field has been cleared by then.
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
        // A null message fails here with an exception instead of showing an empty snackbar.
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
     * 频繁变动的事件也可以选择使用此方法简化代码
     *
     * @param editable
     */
    @OnTextChanged(value = {R.id.et_phone, R.id.et_account, R.id.et_pwd, R.id.et_code, R.id.et_pic_code}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable editable) {
        //有变化就要重新监测按钮是否可以点击
        //手机
        countDownTimerViewUI(!isCountingDown && StringUtil.isCellPhone(et_phone.getText().toString()));
        //入口
        canNextStep();
    }


    /**
     * Wires every tap handler once. Each Rx click stream below uses throttleFirst, so only the
     * first tap in any one-second window acts; a double tap on next, for example, sends one
     * register request.
     */
    public void setOnClick() {
        //客服电话
        vContract.setOnClickListener(view -> {
            // Confirm dialog showing the service number. Dialing happens only on confirm, and the
            // popup is discarded after it is dismissed.
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asConfirm("", AppConstant.CustomPhone, "取消", "确定",
                            () -> CommonUtils.callPhone(mContext, AppConstant.CustomPhone), null, false)
                    .show();
        });

        //清空手机号
        vClearPhone.setOnClickListener(view -> {
            // Clearing the text fires the after-text-change hook, which hides this icon and
            // re-checks the next button.
            et_phone.setText("");
        });

        //清空会员号
        vClearAccount.setOnClickListener(view -> {
            et_account.setText("");
        });

        //清除密码
        vClearPwd.setOnClickListener(view -> {
            et_pwd.setText("");
        });

        //清除验证码
        vClearCode.setOnClickListener(view -> {
            et_code.setText("");
        });

        //清除图形验证码
        vClearPicCode.setOnClickListener(view -> {
            et_pic_code.setText("");
        });

        //清除邀请码
        vClearInvite.setOnClickListener(view -> {
            et_invite.setText("");
        });

        //同意协议
        //点击协议区域切换同意状态
        vRead.setOnClickListener(view -> {
            // Toggling the box fires its change listener, so a tap on the agreement text acts like
            // a tap on the box.
            cb_agree.setChecked(!cb_agree.isChecked());
        });

        // The agreement text is built from a plain lead-in followed by two clickable titles; each
        // title opens a document page by its fixed id.
        SpannableStringBuilder appagreement = XSpannableStringUtils.getBuilder("我已阅读并同意")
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
                        // Gives the link text its own color and turns off the underline the span
                        // would otherwise draw.
                        ds.setColor(Color.parseColor("#007AFF"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.openPage(mContext, "3722d8ed155f4082854519d7caadf2c7", "1", "隐私政策");
                    }
                })
                .setUnderlineSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#007AFF"));
                        ds.setUnderlineText(false);
                    }
                }).create();
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        vRead.setMovementMethod(LinkMovementMethod.getInstance());
        vRead.setText(appagreement);
        // Zero is a fully transparent highlight, so tapping a link leaves no colored background.
        vRead.setHighlightColor(0);

        //下一步
        RxView.clicks(stv_next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Whether a request is actually sent depends on the member-name checks inside
                    // next().
                    next();
                });

        //图形验证码
        RxView.clicks(iv_pic_code).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> mPresenter.getPicCode());

        //语音验证码
        RxView.clicks(tv_voiceCode).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> mPresenter.getvoiceCode(et_phone.getText().toString(), picCode, et_pic_code.getText().toString()));

        //获取验证码
        RxView.clicks(mCountDownTimerView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The phone is checked again at tap time. Note the argument order: getCode
                    // takes the typed picture code before the captcha key, while getvoiceCode
                    // above takes the key first.
                    if (StringUtil.isCellPhone(et_phone.getText().toString())) {
                        mPresenter.getCode(et_phone.getText().toString(), et_pic_code.getText().toString(), picCode);
                    } else {
                        ArmsUtils.snackbarText("请输入正确的手机号");
                    }
                });
    }

    private void lookAgreement() {
        // Opened from the first clickable title in the agreement text.
        WebViewActivity.openPage(mContext, "2d4b5f67cf5c433ca789ec38e400a566", "1", "花大侠用户注册协议");
    }

    private void next() {
        //检查一下会员名是否合法
        if (et_account.getText().length() > 0 && !StringUtils.validateUserName(et_account.getText().toString())) {
            showMessage("会员名不能包含特殊字符，只能输入中文、英文、数字，请修改");
            return;
        } else if (et_account.getText().toString().length() > 20) {
            showMessage("会员名不能超过20个字符");
            return;
        }

        String phone = et_phone.getText().toString();
        String account = et_account.getText().toString();
        String captcha = et_code.getText().toString();
        String password = et_pwd.getText().toString();
        String inviteCode = et_invite.getText().toString();

        // Arguments go in the order account, password, phone, captcha, invite code; the invite
        // code may be empty.
        mPresenter.register(account, password, phone, captcha, inviteCode);
    }

    /**
     * 验证是否能下一步
     */
    private void canNextStep() {
        Logger.e("et_account:" + et_account.getText().toString());

        // Called on every watched text change, so the clear icons follow typing and not only focus
        // changes; the stored focus flags stand in for each field's current focus.
        vClearPhone.setVisibility(et_phone.getText().length() > 0 && etPhoneFocus ? View.VISIBLE : View.GONE);
        vClearAccount.setVisibility(et_account.getText().length() > 0 && etAccountFocus ? View.VISIBLE : View.GONE);
        vClearPwd.setVisibility(et_pwd.getText().length() > 0 && etPwdFocus ? View.VISIBLE : View.GONE);
        vClearCode.setVisibility(et_code.getText().length() > 0 && etCodeFocus ? View.VISIBLE : View.GONE);
        vClearPicCode.setVisibility(et_pic_code.getText().length() > 0 && etPicCodeFoucus ? View.VISIBLE : View.GONE);
        vClearInvite.setVisibility(et_invite.getText().length() > 0 && etInviteFocus ? View.VISIBLE : View.GONE);

        // The invite code is the only field not required, and the agreement box must also be
        // checked. For example, all five fields filled with the box unchecked still gives the
        // disabled state.
        boolean enable = et_phone.getText().length() > 0 && et_code.getText().length() > 0 && et_pwd.getText().length() > 0 && et_account.getText().length() > 0 && et_pic_code.getText().length() > 0 && agree;
        if (enable) {
            // The enabled and disabled branches each swap the drawable, the background and the
            // clickable flag together.
            stv_next.setDrawable(R.mipmap.ic_btn_enabel);
            stv_next.setBackground(getResources().getDrawable(R.drawable.shape_sms_enable));
            stv_next.setClickable(true);
        } else {
            stv_next.setDrawable(R.mipmap.ic_btn_disenable);
            stv_next.setBackground(getResources().getDrawable(R.color.transparent));
            stv_next.setClickable(false);
        }
    }

    /**
     * 获取短信验证码
     *
     * @param baseResponse
     */
    @Override
    public void setDataGetCode(BaseResponse baseResponse) {
        // Only a successful send starts the countdown; on failure, isCountingDown and the button
        // are left as they were.
        if (baseResponse.isSuccess()) {
            //倒计时
            isCountingDown = true;
            // 60 * 1000L is 60000 ms, a 60-second countdown; the SMS button is disabled until the
            // countdown listener fires.
            mCountDownTimerView.startCountDown(60 * 1000L);
            countDownTimerViewUI(false);
            ArmsUtils.snackbarText(baseResponse.getMsg());
        }
    }

    @Override
    public void setDataResetPwd(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            // Closes this screen, opens the login screen, then notifies ListenerManager listeners
            // with the "register" tag.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            ListenerManager.getInstance().sendBroadCast("register");
        }
    }

    @Override
    public void setPicCodeData(BaseResponse<PicCodeBean> baseResponse) {
        if (baseResponse.isSuccess()) {
            // The key is kept for the next code request. The captcha field is Base64 image data,
            // decoded here into a bitmap for display.
            picCode = baseResponse.getData().getCode();
            byte[] decode = Base64.decode(baseResponse.getData().getCaptcha(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            iv_pic_code.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setDataBaseResvoice(BaseResponse baseResponse) {
        // Either outcome is reported as a message; unlike the SMS path, no countdown starts.
        if (baseResponse.isSuccess()) {
            showMessage("请注意接听来电获取验证码");
        } else {
            showMessage("语音验证码获取失败 请稍后再试");
        }
    }

    @Override
    public void setData(BaseResponse<LoginBean> loginBeanBaseResponse) {
        if (loginBeanBaseResponse.isSuccess()) {
            Log.d("zyd", "code为" + loginBeanBaseResponse.getData().getAccountCode());
            if (isAccountLogin) {
                // Reuses the cached login info if there is one, else a new object, then sets its
                // account to the phone text and its password to null before writing it back.
                LoginPassword loginPassword = (LoginPassword) XCache.get(this).getAsObject("USER_LOGIN_INFO");
                if (loginPassword == null) loginPassword = new LoginPassword();
                loginPassword.setAccount(et_phone.getText().toString())
                        .setPassword(null);
                XCache.get(this).put("USER_LOGIN_INFO", loginPassword);
            }
            // After this, both the cache entry and the in-memory AppLifecyclesImpl.loginBean hold
            // the response data.
            XCache.get(this).put("USER_INFO", loginBeanBaseResponse.getData());
            //用户信息
            AppLifecyclesImpl.loginBean = loginBeanBaseResponse.getData();

            //通知刷新
            sendBroadcast(new Intent("com.app.huadaxia.BROADCAST_LOGIN_SUCCESS"));

            //语音上报
            if (AppLifecyclesImpl.loginBean != null) {
                //开启服务
                startService(new Intent(getBaseContext(), VoiceService.class));
            }
            // Closes this screen and opens MainActivity, then notifies listeners with the same
            // "register" tag used after setDataResetPwd.
            finish();
            startActivity(new Intent(this, MainActivity.class));
            ListenerManager.getInstance().sendBroadCast("register");
        }
    }

    /**
     * true makes the SMS button clickable with the enabled colors, false makes it unclickable and
     * grey. It is called from initData, the text hook, the countdown start and the countdown end.
     */
    private void countDownTimerViewUI(boolean isGetCode) {
        mCountDownTimerView.setClickable(isGetCode);
        if (isGetCode) {
            mCountDownTimerView.setTextColor(Color.parseColor("#ffffff"));
            mCountDownTimerView.setBackground(getResources().getDrawable(R.drawable.shape_sms_enable));
        } else {
            mCountDownTimerView.setTextColor(Color.parseColor("#B3B3B3"));
            mCountDownTimerView.setBackground(getResources().getDrawable(R.drawable.shape_sms_disable));
        }
    }

    @Override
    public void notifyAllActivity(String action) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy lets the manager drop this activity when it is
        // destroyed.
        ListenerManager.getInstance().unregisterListtener(this);
        super.onDestroy();
    }
}
