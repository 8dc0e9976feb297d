/*
 * A screen for managing delivery areas that, as shown, only wires itself up: it injects its
 * presenter, sets a white status bar with dark icons and inflates its layout. initData loads
 * nothing. The view contract methods send loading to the app-wide loading dialog and messages to a
 * snackbar.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerDistributionAreaComponent;
import com.app.huadaxia.mvp.contract.DistributionAreaContract;
import com.app.huadaxia.mvp.presenter.DistributionAreaPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;

/**
 * 配送区域管理
 */
public class DistributionAreaActivity extends BaseActivity<DistributionAreaPresenter> implements DistributionAreaContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the shared AppComponent with this activity as the contract's
        // view, then injects this activity's fields.
        DaggerDistributionAreaComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Dark status bar icons keep them readable on the white bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_distribution_area;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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
