/*
 * Screen for filtering a shop's orders. It sets a white status bar with dark icons, returns its
 * layout, and gets its presenter through Dagger in setupActivityComponent. initData is empty, so
 * nothing is loaded or wired after the layout is shown. The loading, message, launch and finish
 * methods meet the view contract through the same app-wide helpers the order list uses.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerMicroFlowerShopOrderScreenComponent;
import com.app.huadaxia.mvp.contract.MicroFlowerShopOrderScreenContract;
import com.app.huadaxia.mvp.presenter.MicroFlowerShopOrderScreenPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;

/**
 * 微花店-店铺订单-筛选
 */
public class MicroFlowerShopOrderScreenActivity extends BaseActivity<com.app.huadaxia.mvp.presenter.MicroFlowerShopOrderScreenPresenter> implements MicroFlowerShopOrderScreenContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with the app-wide graph and this view, then injects the presenter
        // into this activity.
        DaggerMicroFlowerShopOrderScreenComponent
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
        // Layout resource id used for this screen's content.
        return R.layout.activity_micro_flower_shop_order_screen;
    }

    /**
     * Intentionally does nothing: no views, data or listeners are set up here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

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
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here before any activity start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
