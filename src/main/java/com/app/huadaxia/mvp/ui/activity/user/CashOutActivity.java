/*
 * Lets the user withdraw balance to an Alipay account. The screen first shows the balance text
 * passed in the launch intent, then asks the presenter for the fee settings, the user's binding
 * state and the available balance. The presenter answers through the cb* callbacks, which store
 * the two fee strings and the isBind flag that later steps read. The withdraw button checks the
 * amount, the password and the checkbox, then opens a ServiceChargePopupWindow with the amount and
 * fees. Confirming in the popup calls submit, which either asks the presenter to cash out or opens
 * the Alipay binding screen; cbDataBase then acts on the server's reply.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ServiceChargeBean;
import com.app.huadaxia.bean.UserInfoBean;
import com.app.huadaxia.di.component.DaggerCashOutActivityComponent;
import com.app.huadaxia.mvp.contract.CashOutActivityContract;
import com.app.huadaxia.mvp.presenter.CashOutActivityPresenter;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPayPwdActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.BindAliPayActivity;
import com.app.huadaxia.view.ServiceChargePopupWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.util.StringUtil;

import java.util.concurrent.TimeUnit;

/**
 * Description: 提现
 */
public class CashOutActivity extends BaseActivity<CashOutActivityPresenter> implements CashOutActivityContract.View {
    @BindView(R.id.tvAliPayName)
    TextView tvAliPayName;
    @BindView(R.id.ivAliPayAvatar)
    ImageView ivAliPayAvatar;
    @BindView(R.id.cbAlipay)
    AppCompatCheckBox cbAlipay;
    @BindView(R.id.bind_alipay)
    LinearLayout bindAlipay;
    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.vCashOut)
    View vCashOut;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvMyMoney)
    TextView tvMyMoney;
    @BindView(R.id.etPayPwd)
    EditText etPayPwd;
    /**
     * Fee strings from the last successful service-charge response. They stay null until
     * cbServiceCharge succeeds and are passed to the popup exactly as received.
     */
    private String withdrawalCharge;
    private String discountCommission;
    /**
     * Set from the user info response. submit reads it to choose between cashing out and opening
     * the bind screen, so it stays false until user info has loaded successfully.
     */
    private boolean isBind = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCashOutActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_cash_out;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getServiceCharge();
        // tvMyMoney shows the caller's text until a successful getAvailableBalance replaces it in
        // cbDataAvailableBalance.
        tvMyMoney.setText(getIntent().getStringExtra("str"));

        setOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getServiceCharge();
        mPresenter.getUserInfo();
        mPresenter.getAvailableBalance();
    }

    /**
     * Kept as a field so that the click listener built together with it can dismiss this same
     * instance.
     */
    ServiceChargePopupWindow serviceChargePopupWindow;

    public void setOnClick() {
        //绑定支付宝
        RxView.clicks(bindAlipay).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(mContext, BindAliPayActivity.class);
            launchActivity(intent);
        });
        RxView.clicks(toolbar_right).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

        });
        RxView.clicks(vCashOut).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            final String money = etMoney.getText().toString().trim();
            final String payPwd = etPayPwd.getText().toString().trim();
            if (StringUtil.isEmpty(money)) {
                showMessage("请输入提现金额");
                return;
            }
            // The checks run in order and stop at the first failure. The amount is parsed as a
            // float, so "9.99" is rejected while "10" and "10.5" pass; the text watcher turns a
            // leading "." into "0.", which parses as 0 and fails here.
            if (Float.parseFloat(money) < 10) {
                showMessage("请输入大于等于10的金额");
                return;
            }
            if (StringUtil.isEmpty(payPwd)) {
                showMessage("请输入交易密码");
                return;
            }
            if (!cbAlipay.isChecked()) {
                showMessage("请勾选支付宝账户");
                return;
            }

            // The popup's listener always dismisses the popup first. Only a click on a view with
            // id R.id.vCashOut then goes on to submit; a click with any other id only closes the
            // popup.
            serviceChargePopupWindow = new ServiceChargePopupWindow(
                    this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceChargePopupWindow.dismiss();
                    switch (v.getId()) {
                        case R.id.vCashOut:
                            submit();
                            break;
                    }
                }
            }, money, withdrawalCharge, discountCommission);

            // vCashOut only serves as the anchor view here; the gravity places the popup at the
            // bottom centre with no offset.
            serviceChargePopupWindow.showAtLocation(vCashOut, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });

        setChangeHintSize();

    }

    /**
     * Reached only from the popup's confirm click. When isBind is false, including before user
     * info has loaded, it opens BindAliPayActivity and no withdrawal request is sent.
     */
    final void submit() {
        //判断是否有绑定支付宝 然后进行提现
        if (isBind) {
            //提现

            mPresenter.cashOut(etMoney.getText().toString().trim(), etPayPwd.getText().toString().trim());
        } else {
            Intent intent = new Intent(mContext, BindAliPayActivity.class);
            launchActivity(intent);
        }
    }

    /**
     * Adds a watcher to the amount field. Empty text uses size 20, and any text switches the size
     * to 36.
     */
    private void setChangeHintSize() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtil.isEmpty(String.valueOf(charSequence))) {
                    etMoney.setTextSize(20);
                } else {
                    etMoney.setTextSize(36);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading dot is rewritten as "0." with the cursor after it; typing "." gives
                // "0.". setText runs this watcher again, but the new text no longer starts with a
                // dot, so the rewrite stops there.
                if (StringUtil.isNotEmpty(editable.toString()) && editable.toString().startsWith(".")) {
                    etMoney.setText("0.");
                    etMoney.setSelection(2);
                }
            }
        });

    }

    @Override
    public void showLoading() {
        CommonUtils.showAppLoading(CashOutActivity.this);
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

    @Override
    public void cbDataBase(BaseResponse data) {
        // On success the message is shown, the balance is refreshed and PayResultActivity opens
        // with the entered amount. The message checks below run whether or not the call succeeded.
        // A reply asking to set a trade password opens SetLoginPayPwdActivity with "bool" set to
        // true, and a reply asking to bind Alipay opens BindAliPayActivity. Any other failed reply
        // produces nothing on this screen.
        if (data.isSuccess()) {
            showMessage(data.getMsg());

            mPresenter.getAvailableBalance();

            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("money", etMoney.getText().toString().trim());
            intent.putExtra("name", "***");
            launchActivity(intent);

        }
        if ("请设置交易密码".equals(data.getMsg())) {
            Intent intent = new Intent(mContext, SetLoginPayPwdActivity.class);
            intent.putExtra("bool", true);
            launchActivity(intent);
        } else if ("请绑定支付宝".equals(data.getMsg())) {
            Intent intent = new Intent(mContext, BindAliPayActivity.class);
            launchActivity(intent);
        }

    }

    @Override
    public void cbUserInfoData(BaseResponse<UserInfoBean> data) {
        if (data.isSuccess()) {
            // isBind is true only when isBond is exactly 1. Any other value shows the bind row and
            // hides the name.
            if (1 == data.getData().getIsBond()) {
                isBind = true;
            } else {
                isBind = false;
            }
            bindAlipay.setVisibility(isBind ? View.GONE : View.VISIBLE);
            tvAliPayName.setVisibility(isBind ? View.VISIBLE : View.GONE);
            tvAliPayName.setText(data.getData().getNickName());
            // The avatar loads through the app's image loader with radius 20. The launcher icon is
            // shown while it loads, and the Alipay logo is shown if loading fails.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .url(StringUtils.checkImageUrl(data.getData().getAvatar()))
                            .imageRadius(20)
                            .placeholder(R.mipmap.ic_launcher)
                            .errorPic(R.mipmap.ic_alipay_logo)
                            .imageView(ivAliPayAvatar)
                            .build());

            // Also copies headImgUrl into the static userCenterBean held by AppLifecyclesImpl, so
            // other code that reads that bean sees this value.
            AppLifecyclesImpl.userCenterBean.setHeadImgUrl(data.getData().getHeadImgUrl());
        }
    }

    @Override
    public void cbDataAvailableBalance(BaseResponse<String> data) {
        if (data.isSuccess()) {
            tvMyMoney.setText(data.getData());
        }
    }

    @Override
    public void cbServiceCharge(BaseResponse<ServiceChargeBean> data) {
        if (data.isSuccess()) {
            // The stored fees change only on success; a failed response keeps the previous values,
            // which may still be null.
            discountCommission = data.getData().getDiscountCommission().getConfigValue();
            withdrawalCharge = data.getData().getWithdrawalCharge().getConfigValue();
        }
    }
}
