/*
 * Lets the current account be cancelled. A throttled tap on vBtn asks the presenter to cancel, and
 * the presenter reports the outcome to cbDataRes. A true result triggers a logout request with
 * Variable.Cid. When logoutCallBack sees success, it clears caches and the stored login, stops
 * VoiceService, closes this screen and opens LoginActivity. So the steps run as a chain of cancel,
 * then logout, then local cleanup; a false or failed result at either step makes this activity do
 * nothing further.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.Variable;
import com.app.huadaxia.di.component.DaggerCancelAccountComponent;
import com.app.huadaxia.mvp.contract.CancelAccountContract;
import com.app.huadaxia.mvp.presenter.CancelAccountPresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.service.VoiceService;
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

import java.util.concurrent.TimeUnit;

public class CancelAccountActivity extends BaseActivity<CancelAccountPresenter> implements CancelAccountContract.View {
    @BindView(R.id.vBtn)
    TextView vBtn;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCancelAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setOnClick subscribes to vBtn, so it needs the view binding to have filled the field,
        // which has happened by the time initData runs.
        setOnClick();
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

    public void setOnClick() {
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap sends a single cancel request.
        RxView.clicks(vBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    mPresenter.CancelAccount();
                });

    }

    @Override
    public void cbDataRes(boolean b) {

        // Logout runs only after cancellation succeeded; a false result leaves everything
        // unchanged.
        if (b) {
            Log.i("zyd_cid", Variable.Cid);
            mPresenter.logout(Variable.Cid);
        }

    }

    //退出登录请求
    @Override
    public void logoutCallBack(BaseResponse o) {
        if (o.isSuccess()) {
            // Clears the cached data, the in-memory loginBean and the stored "USER_INFO" entry, so
            // the old login is removed from each of these three places.
            CommonUtils.clearCache(mContext);
            AppLifecyclesImpl.loginBean = null;
            XCache.get(mContext).remove("USER_INFO");
            Intent i = new Intent(this,  VoiceService.class);
            // Setting the package limits the stop request to VoiceService inside this app.
            i.setPackage(getPackageName());
            stopService(i);
            // Finishing before starting LoginActivity removes this screen from the back stack, so
            // Back from login cannot return here.
            finish();

            Intent intent = new Intent(CancelAccountActivity.this, LoginActivity.class);
            startActivity(intent);
        }

    }
}
