/*
 * Shows the outcome of an Alipay authorization. initData reads the boolean "bool" extra and fills
 * the icon, headline and body text for either success or failure. A throttled back button closes
 * the screen. The presenter is injected through setupActivityComponent.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerBindAliPayResultComponent;
import com.app.huadaxia.mvp.contract.BindAliPayResultContract;
import com.app.huadaxia.mvp.presenter.BindAliPayResultPresenter;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @Description: 支付宝授权结果
 */
public class BindAliPayResultActivity extends BaseActivity<BindAliPayResultPresenter> implements BindAliPayResultContract.View {

    @BindView(R.id.ivResultLogo)
    ImageView ivResultLogo;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.stvBack)
    SuperTextView stvBack;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with this view and injecting this activity is what assigns
        // mPresenter.
        DaggerBindAliPayResultComponent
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
        return R.layout.activity_bind_ali_pay_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An intent without the extra counts as success, because the default is true; only an
        // explicit false shows the failure icon and texts.
        boolean bool = getIntent().getBooleanExtra("bool", true);
        if (bool) {
            ivResultLogo.setImageResource(R.mipmap.ic_deputed_success);
            tvResult.setText("授权成功");
            tvContent.setText("您将可以完成提现和充值等业务");
        } else {
            ivResultLogo.setImageResource(R.mipmap.ic_deputed_faill);
            tvResult.setText("授权失败");
            // The newline splits the retry hint across two lines.
            tvContent.setText("如您需提现或充值\n请重新授权绑定支付宝账户");
        }
        // Clicks within one second of the first are dropped, so a quick double tap on back calls
        // finish once.
        RxView.clicks(stvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Unit unit) -> {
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
        // A null intent is rejected before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
