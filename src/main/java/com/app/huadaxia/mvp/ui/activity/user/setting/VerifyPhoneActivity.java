/*
 * Shows the activity_verify_phone layout under a white status bar with dark icons and injects a
 * presenter. Its own code adds nothing after startup, because initData is empty and the other
 * methods only pass loading, messages, launches and finishing to shared helpers.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.content.Intent;
import android.os.Bundle;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerVerifyPhoneComponent;
import com.app.huadaxia.mvp.contract.VerifyPhoneContract;
import com.app.huadaxia.mvp.presenter.VerifyPhonePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;

public class VerifyPhoneActivity extends BaseActivity<VerifyPhonePresenter> implements VerifyPhoneContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's fields, the presenter among them, from a component built with
        // this activity as the view.
        DaggerVerifyPhoneComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        return R.layout.activity_verify_phone;
    }

    /**
     * Empty, so opening the screen loads nothing and binds nothing here.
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
        // A null intent throws before any launch is tried.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
