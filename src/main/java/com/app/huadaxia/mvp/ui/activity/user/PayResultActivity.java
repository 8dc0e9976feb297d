/*
 * Shows a withdrawal result page with the amount and name from the money and name extras, plus a
 * 完成 button in the toolbar. That button and the back key both run the same path: the app manager
 * closes CashOutActivity, then this screen finishes, so going back does not reach the cash-out
 * screen.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerPayResultComponent;
import com.app.huadaxia.mvp.contract.PayResultContract;
import com.app.huadaxia.mvp.presenter.PayResultPresenter;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

/**
 * @描述 提现结果
 */
public class PayResultActivity extends BaseActivity<PayResultPresenter> implements PayResultContract.View {

    @BindView(R.id.withdrawal_money_tv)
    TextView withdrawalMoneyTv;
    @BindView(R.id.withdrawal_name_tv)
    TextView withdrawalNameTv;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbar_back;
    @BindView(R.id.toolbar_right)
    TextView toolbar_right;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayResultComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String money = getIntent().getStringExtra("money");
        String name = getIntent().getStringExtra("name");
        // The amount is shown with a ￥ prefix.
        withdrawalMoneyTv.setText("￥" + money);
        withdrawalNameTv.setText(name);
        // The back arrow is hidden, which leaves 完成 and the back key as the ways out; the title is
        // blanked below.
        toolbar_back.setVisibility(View.INVISIBLE);
        toolbar_right.setText("完成");
        // throttleFirst drops repeat taps for one second after the first.
        RxView.clicks(toolbar_right).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> {
            AppManager.getAppManager().killActivity(CashOutActivity.class);
            finish();
        });
        toolbar_title.setText("");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False is returned for every key, back included, even after both screens are closed, so
        // the event is not reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().killActivity(CashOutActivity.class);
            finish();
        }
        return false;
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
}
