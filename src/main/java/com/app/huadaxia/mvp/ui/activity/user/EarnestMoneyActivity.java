/*
 * Shows the user's deposit (bond) and leads to paying, topping up or withdrawing it, plus two
 * explanatory web pages. The wallet is fetched again on every onResume, so changes made on the add
 * screen show up on return. cbDataWallet stores the bond and balance in earnestMoney and
 * balanceMoney and switches between the first-payment and top-up states. The click handlers read
 * those two fields when they build the intent for EarnestMoneyAddActivity.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.WalletBean;
import com.app.huadaxia.di.component.DaggerEarnestMoneyComponent;
import com.app.huadaxia.mvp.contract.EarnestMoneyContract;
import com.app.huadaxia.mvp.presenter.EarnestMoneyPresenter;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

/**
 * 保证金管理
 */
public class EarnestMoneyActivity extends BaseActivity<EarnestMoneyPresenter> implements EarnestMoneyContract.View {

    @BindView(R.id.tvBond)
    TextView tvBond;
    @BindView(R.id.vCharge)
    TextView vCharge;
    @BindView(R.id.vCashOut)
    TextView vCashOut;
    @BindView(R.id.vLookStandard)
    TextView vLookStandard;
    @BindView(R.id.vWhy)
    View vWhy;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEarnestMoneyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_earnest_money;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This is the same state as a zero bond, shown until the first wallet response arrives.
        vCharge.setText("立即缴纳");
        vCashOut.setVisibility(View.GONE);
        setOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here rather than in initData refreshes the screen after returning from
        // EarnestMoneyAddActivity.
        mPresenter.getWallet();
    }

    public void setOnClick() {
        // throttleFirst accepts the first click and drops any more within one second, which
        // prevents double launches.
        RxView.clicks(vWhy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit ->
                        WebViewActivity.openPage(mContext, "2802f80ee84a421f87a055eb74b31c82", "1", "为什么要缴纳保证金？")
                );

        RxView.clicks(vCharge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(mContext, EarnestMoneyAddActivity.class);
                    // "str" carries the wallet balance. "int" is 1 when a bond already exists and
                    // 0 for a first payment; for example, a bond of 500 sends mode 1.
                    intent.putExtra("str", String.valueOf(balanceMoney));
                    intent.putExtra("int", earnestMoney > 0 ? 1 : 0);
                    launchActivity(intent);
                });
        RxView.clicks(vCashOut)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(mContext, EarnestMoneyAddActivity.class);
                    // Withdrawal passes the current bond amount and fixed mode 2.
                    intent.putExtra("str",String.valueOf(earnestMoney));
                    intent.putExtra("int", 2);
                    launchActivity(intent);
                });
        RxView.clicks(vLookStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit ->
                        WebViewActivity.openPage(EarnestMoneyActivity.this, "3df96cf65aa249229d6d4be6331e457d", "1", "保证金缴纳标准")
                );
    }

 /**
  * Both stay 0 until a successful wallet response, so an early click sends "0.0".
  */
 private double earnestMoney = 0;
private double balanceMoney = 0;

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

    @Override
    public void cbDataWallet(BaseResponse<WalletBean> data) {
        if (data.isSuccess()) {
            tvBond.setText(data.getData().getBond());
         // parseDouble throws on a null or non-numeric bond or balance.
         earnestMoney = Double.parseDouble(data.getData().getBond());
          balanceMoney = Double.parseDouble(data.getData().getBalance());
            // An exact comparison: "0.00" parses to 0.0 and shows the first-payment state with
            // withdrawal hidden.
            if( earnestMoney==0){
                vCharge.setText("立即缴纳");
                vCashOut.setVisibility(View.GONE);
            }else{
                vCharge.setText("追加保证金");
                vCashOut.setVisibility(View.VISIBLE);
            }

        }
    }
}
