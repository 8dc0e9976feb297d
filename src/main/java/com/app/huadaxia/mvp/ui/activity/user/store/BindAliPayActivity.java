/*
 * Lets a store user authorize an Alipay account. A throttled tap on the confirm view asks the
 * presenter for an authorization URL. A successful response arriving through cbBindAliPay goes to
 * openAuthScheme, which opens the Alipay SDK account-auth flow. An auth code from that flow goes
 * back to the presenter through bindAlipay. A successful result in cbBindAliPayResult opens
 * BindAliPayResultActivity and closes this screen. Of the other three taps, two open agreement
 * pages in WebViewActivity and one closes the screen.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.OpenAuthTask;
import com.app.huadaxia.R;
import com.app.huadaxia.bean.AlipayAuthBean;
import com.app.huadaxia.di.component.DaggerBindAliPayComponent;
import com.app.huadaxia.mvp.contract.BindAliPayContract;
import com.app.huadaxia.mvp.presenter.BindAliPayPresenter;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @Description: 绑定支付宝 授权
 */
public class BindAliPayActivity extends BaseActivity<BindAliPayPresenter> implements BindAliPayContract.View {

    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvPenaltyAgreement)
    TextView tvPenaltyAgreement;
    @BindView(R.id.stvConfirm)
    View stvConfirm;
    @BindView(R.id.tvNoConfirm)
    TextView tvNoConfirm;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindAliPayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_bind_ali_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap 300 ms apart requests the authorization URL only once.
        RxView.clicks(stvConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Unit unit) -> {
                    mPresenter.getAuthUrl();
                });
        RxView.clicks(tvAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Unit unit) -> {
                    // Both agreement links pass the same "1" argument and differ only in the id
                    // string and the page title.
                    WebViewActivity.openPage(this, "d15ca34cc5b843aaaffd4a0af683c288", "1", "用户授权协议");
                });
        RxView.clicks(tvPenaltyAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Unit unit) -> {
                    WebViewActivity.openPage(this, "de66505e6d194598b2c50af4bc637a7a", "1", "示例账户信用卡套现处罚规则");
                });
        RxView.clicks(tvNoConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Closing without authorizing ends the activity without calling the presenter.
                    finish();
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
        // A null message is rejected before any snackbar is shown.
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

    /**
     * 绑定支付宝账号
     */
    @Override
    public void cbBindAliPay(BaseResponse<AlipayAuthBean> t) {
        // A failed response is dropped here; this method shows no message for it.
        if (t.isSuccess()) {
            openAuthScheme(t);
        }
    }

    /**
     * 绑定支付宝账号结果
     */
    @Override
    public void cbBindAliPayResult(BaseResponse t) {
        if (t.isSuccess()) {
            // This branch runs only on success, so the "bool" extra sent from here is always true.
            Intent intent = new Intent(mContext, BindAliPayResultActivity.class);
            intent.putExtra("bool", t.isSuccess());
            launchActivity(intent);
            finish();
        }
    }

    /**
     * 调用支付宝授权
     */
    private void openAuthScheme(BaseResponse<AlipayAuthBean> t) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("url", t.getData().getUrl());
        // The single "url" parameter carries the URL from the response data, so the response must
        // carry data, because getData() is dereferenced without a check.
        new OpenAuthTask(this).execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth,
                params, (status, result, bundle) -> {
                    // Any status other than 9000 ends here without calling the presenter.
                    if (status == 9000) {
                        // Bundle keys are unique, so bindAlipay runs at most once per callback,
                        // with the value under auth_code cast to String.
                        for (String key : bundle.keySet()) {
                            if (key.equals("auth_code")) {
                                String auth_code = (String) bundle.get(key);
                                mPresenter.bindAlipay(auth_code);
                            }
                        }
                    }
                }, true);
    }
}
