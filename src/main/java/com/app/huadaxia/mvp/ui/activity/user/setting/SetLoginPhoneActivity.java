/*
 * Screen for changing the account's login phone number. initData asks the presenter for a captcha
 * image and the current user info. The presenter answers through setPicCodeData, setUserInfoData,
 * setDataGetCode and setDataLoginPhone. Typing in any bound field reruns onAfterTextChange, which
 * enables the SMS countdown button and the submit button based on the field contents and the
 * countingDown flag. The picCode from the latest captcha response is sent back with each SMS
 * request, and a successful change clears the cached login, stops VoiceService and opens
 * LoginActivity.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.app.huadaxia.di.component.DaggerSetLoginPhoneComponent;
import com.app.huadaxia.mvp.contract.SetLoginPhoneContract;
import com.app.huadaxia.mvp.presenter.SetLoginPhonePresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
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
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;

import java.util.concurrent.TimeUnit;

public class SetLoginPhoneActivity extends BaseActivity<SetLoginPhonePresenter> implements SetLoginPhoneContract.View {

    @BindView(R.id.vPhone)
    View vPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.et_pic_code)
    EditText et_pic_code;
    @BindView(R.id.vClearPicCode)
    View vClearPicCode;
    @BindView(R.id.iv_pic_code)
    ImageView iv_pic_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_set_pwd)
    EditText et_set_pwd;
    @BindView(R.id.et_set_newphone)
    EditText et_set_newphone;
    @BindView(R.id.btn)
    SuperTextView btn;
    @BindView(R.id.mCountDownTimerView)
    CountDownTimerView mCountDownTimerView;

    private Boolean etPicCodeFoucus;
    /**
     * Value from the last successful captcha response. It stays null until one arrives and is
     * passed along with the typed captcha when an SMS code is requested.
     */
    private String picCode;
    /**
     * True from a successful SMS request until the countdown finishes. While it is set,
     * onAfterTextChange keeps the SMS button disabled.
     */
    private boolean countingDown;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects
        // mPresenter, which initData uses right away.
        DaggerSetLoginPhoneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Sets a white status bar with dark text and icons, then returns the layout for this
        // screen.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_set_login_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both requests are answered later, through setPicCodeData and setUserInfoData.
        mPresenter.getPicCode();
        mPresenter.getUserInfo();
        setOnClick();
        // The clear icon shows only while the captcha field has focus and holds text. It is
        // recomputed on focus changes, not on each keystroke.
        et_pic_code.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (et_pic_code.getText().length() > 0) {
                    vClearPicCode.setVisibility(View.VISIBLE);
                } else {
                    vClearPicCode.setVisibility(View.GONE);
                }
            } else {
                vClearPicCode.setVisibility(View.GONE);
            }
            etPicCodeFoucus = hasFocus;
        });
        // When the countdown ends, the SMS button is re-enabled whatever the fields hold. The null
        // check covers the case where unbind has already cleared the view field before the timer
        // fires.
        mCountDownTimerView.setOnCountDownListener(() -> {
            countingDown = false;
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
    public void showMessage(String message) {
        // A null message throws NullPointerException instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void setOnClick() {
        // throttleFirst drops further taps for one second after each accepted tap, so a double tap
        // sends one request.
        RxView.clicks(iv_pic_code).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> mPresenter.getPicCode());
        RxView.clicks(mCountDownTimerView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The new number must pass StringUtil.isCellPhone before an SMS code is requested;
            // otherwise only a prompt is shown.
            if (StringUtil.isCellPhone(et_set_newphone.getText().toString())) {
                mPresenter.getCode(et_set_newphone.getText().toString(), et_pic_code.getText().toString(), picCode);
            } else {
                ArmsUtils.snackbarText("请输入正确的手机号");
            }
        });
        RxView.clicks(btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Only the captcha and the SMS code are checked here, after trimming. The new number
            // and the password rely on onAfterTextChange having left btn unclickable while either
            // is empty.
            if (StringUtil.isEmpty(et_pic_code.getText().toString().trim())) {
                showMessage("请输入图片验证码");
                return;
            }
            if (StringUtil.isEmpty(et_code.getText().toString().trim())) {
                showMessage("请输入验证码");
                return;
            }
            mPresenter.setLoginPhone(et_set_newphone.getText().toString(), et_code.getText().toString(), et_set_pwd.getText().toString());
        });
    }

    /**
     * tvPhone is in the list, so the setText in setUserInfoData also reruns this check.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {R.id.tvPhone, R.id.et_pic_code, R.id.et_code, R.id.et_set_pwd, R.id.et_set_newphone})
    void onAfterTextChange(Editable editable) {
        // The submit button needs all four input fields to be non-empty; tvPhone plays no part in
        // it.
        Boolean enable = et_pic_code.getText().length() > 0 && et_code.getText().length() > 0 && et_set_pwd.getText().length() > 0 && et_set_newphone.getText().length() > 0;
        // The SMS button needs both the new number and the captcha text, and no running countdown.
        // Only length is tested, so whitespace counts as input.
        if (!countingDown && et_set_newphone.getText().length() > 0 && et_pic_code.getText().length() > 0) {
            countDownTimerViewUI(true);
        } else {
            countDownTimerViewUI(false);
        }
        if (enable) {
            btn.setDrawable(R.mipmap.ic_btn_enabel);
            btn.setClickable(true);
        } else {
            btn.setDrawable(R.mipmap.ic_btn_disenable);
            btn.setClickable(false);
        }
    }

    @Override
    public void setDataGetCode(BaseResponse data) {
        // On failure nothing changes, so the SMS button stays as the last text check left it.
        if (data.isSuccess()) {
            // The flag is set before the timer starts, so a text change during the 60000 ms (one
            // minute) countdown cannot re-enable the button.
            countingDown = true;
            mCountDownTimerView.startCountDown(60 * 1000);
            countDownTimerViewUI(false);
            ArmsUtils.snackbarText(data.getMsg());
        }
    }

    @Override
    public void setDataLoginPhone(BaseResponse data) {
        if (data.isSuccess()) {
            showMessage(data.getMsg());
            // Clears the local caches, the in-memory login bean and the cached USER_INFO entry, so
            // the login screen starts logged out.
            CommonUtils.clearCache(mContext);
            AppLifecyclesImpl.loginBean = null;
            XCache.get(mContext).remove("USER_INFO");
            // Stops VoiceService through an explicit intent limited to this package.
            Intent intent = new Intent(this, VoiceService.class);
            intent.setPackage(getPackageName());
            stopService(intent);
            // This screen finishes before LoginActivity starts, so going back from the login
            // screen does not return here.
            finish();
            this.startActivity(new Intent(this, LoginActivity.class));
        }

    }

    @Override
    public void setPicCodeData(BaseResponse<PicCodeBean> data) {
        if (data.isSuccess()) {
            // picCode and the image are updated in the same step, so they stay paired. The captcha
            // arrives as Base64 image data, and the decoded bitmap replaces the old image.
            picCode = data.getData().getCode();
            byte[] imageAsBytes = Base64.decode(data.getData().getCaptcha(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            iv_pic_code.setImageBitmap(bitmap);
        }

    }

    @Override
    public void setUserInfoData(BaseResponse<UserInfoSetBean> data) {
        // Masks the registered number as characters 0-2, four asterisks, then characters 7-10; for
        // example, 13812345678 becomes 138****5678. The number needs at least 11 characters or
        // substring throws, and anything past the eleventh is dropped.
        tvPhone.setText(data.getData().getRegisterMobileNumber().substring(0, 3) + "****" + data.getData().getRegisterMobileNumber().substring(7, 11));
    }

    /**
     * When isClick is true the view becomes clickable, with white text on the enabled drawable.
     * When it is false the view is unclickable, with grey #B3B3B3 text on the disabled drawable.
     */
    private void countDownTimerViewUI(boolean isClick) {
        mCountDownTimerView.setClickable(isClick);
        if (isClick) {
            mCountDownTimerView.setTextColor(Color.parseColor("#ffffff"));
            mCountDownTimerView.setBackground(getResources().getDrawable(R.drawable.shape_sms_enable));
        } else {
            mCountDownTimerView.setTextColor(Color.parseColor("#B3B3B3"));
            mCountDownTimerView.setBackground(getResources().getDrawable(R.drawable.shape_sms_disable));
        }
    }
}
