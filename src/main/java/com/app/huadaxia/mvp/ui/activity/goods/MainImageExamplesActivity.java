/*
 * Runs a screen in the MVP framework whose View methods hand off to shared helpers. Dagger builds
 * a component from the app component and this activity, then injects the presenter. initView
 * styles the status bar and returns the layout to use, and initData does no work. Loading,
 * messages, navigation and closing go to framework utilities.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerMainImageExamplesComponent;
import com.app.huadaxia.mvp.contract.MainImageExamplesContract;
import com.app.huadaxia.mvp.presenter.MainImageExamplesPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;

public class MainImageExamplesActivity extends BaseActivity<MainImageExamplesPresenter> implements MainImageExamplesContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder needs both the app-wide component and this view before build(), and
        // inject(this) is what sets the presenter field.
        DaggerMainImageExamplesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar white with dark icons so they stay readable on the light
        // background.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_main_image_examples;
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
        // Throws on a null message before anything reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Throws on a null intent, then lets the framework utility start the activity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
