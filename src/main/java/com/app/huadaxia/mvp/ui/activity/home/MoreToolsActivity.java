/*
 * Lays out a set of shortcut views, each wired in setOnClick to a click handler throttled to one
 * event per second that opens another screen, an ad page, or a phone call. Two handlers are gated:
 * with no AppLifecyclesImpl.loginBean the user is sent to LoginActivity; otherwise the LoginBean
 * cached under USER_INFO decides, where an isShop of 1 proceeds and any other value shows a
 * confirm popup leading to ShopRecordStatusActivity. No presenter or component is set up, so all
 * the work happens inside these handlers.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.mvp.ui.activity.user.apply.ApplyLogActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.xlibs.cache.XCache;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 全部工具
 */
public class MoreToolsActivity extends BaseActivity {

    @BindView(R.id.v_cxjh)
    View v_cxjh;
    @BindView(R.id.v_dzhd)
    View v_dzhd;
    @BindView(R.id.v_jphd)
    View v_jphd;
    @BindView(R.id.v_gdhd)
    View v_gdhd;
    @BindView(R.id.v_dzdgd)
    View v_dzdgd;
    @BindView(R.id.v_jpdgd)
    View v_jpdgd;
    @BindView(R.id.v_gddgd)
    View v_gddgd;
    @BindView(R.id.v_xsrm)
    View v_xsrm;
    @BindView(R.id.v_lxkf)
    View v_lxkf;
    @BindView(R.id.v_yyxd)
    View v_yyxd;
    @BindView(R.id.v_share)
    View v_share;
    @BindView(R.id.v_news)
    View v_news;
    @BindView(R.id.v_cjwt)
    View v_cjwt;

    @BindView(R.id.v_wyfk)
    View v_wyfk;
    @BindView(R.id.v_sqjl)
    View v_sqjl;
    @BindView(R.id.v_phb)
    View v_phb;

    /**
     * White status bar with dark icons, returning the layout that holds every view bound above.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_more_tools;
    }

    /**
     * The only setup needed is subscribing the click handlers.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
    }

    /**
     * Rejects a null intent before handing it to ArmsUtils.startActivity, which every navigating
     * handler below goes through.
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    public void setOnClick() {
        // throttleFirst keeps the first click and ignores the rest for one second, so a double tap
        // opens only one screen.
        RxView.clicks(v_cxjh).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // A null loginBean means no logged-in user, so the handler goes to login instead of
            // reading the cache.
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
            } else {
                // The shop flag is read from the XCache entry under USER_INFO, not from loginBean,
                // and getIsShop is called on it without a null check.
                LoginBean bean = (LoginBean) XCache.get(mContext).getAsObject("USER_INFO");
                if (bean.getIsShop() == 1) {
                    // AdActivity.openAd receives a numeric code (3 here; 11, 12, 13, 21, 22 and 23
                    // in the handlers below) and false as its third argument.
                    AdActivity.openAd(mContext, 3, false);
                } else {
                    // Confirming opens ShopRecordStatusActivity; the cancel listener is null, so
                    // cancelling only dismisses, and the popup is destroyed on dismiss.
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定",
                                    () -> launchActivity(new Intent(mContext, ShopRecordStatusActivity.class)), null, false)
                            .show();
                }
            }
        });
        RxView.clicks(v_dzhd).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            AdActivity.openAd(mContext, 11, false);
        });
        RxView.clicks(v_jphd).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            AdActivity.openAd(mContext, 12, false);
        });
        RxView.clicks(v_gdhd).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            AdActivity.openAd(mContext, 13, false);
        });
        RxView.clicks(v_dzdgd).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            AdActivity.openAd(mContext, 21, false);
        });
        RxView.clicks(v_jpdgd).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            AdActivity.openAd(mContext, 22, false);
        });
        RxView.clicks(v_gddgd).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            AdActivity.openAd(mContext, 23, false);
        });
        RxView.clicks(v_xsrm).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            launchActivity(new Intent(mContext, RookieActivity.class));
        });
        RxView.clicks(v_lxkf).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // Dials the number in AppConstant.CustomPhone through CommonUtils.callPhone.
            CommonUtils.callPhone(mContext, AppConstant.CustomPhone);
        });
        // Same login and shop gating as the v_cxjh handler, except a shop user goes to
        // InvitePlaceOrderActivity instead of an ad page.
        RxView.clicks(v_yyxd).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
            } else {
                LoginBean bean = (LoginBean) XCache.get(mContext).getAsObject("USER_INFO");
                if (bean.getIsShop() == 1) {
                    launchActivity(new Intent(mContext, InvitePlaceOrderActivity.class));
                } else {
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定",
                                    () -> launchActivity(new Intent(mContext, ShopRecordStatusActivity.class)), null, false)
                            .show();
                }
            }
        });
        RxView.clicks(v_share).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            launchActivity(new Intent(mContext, ShareAppActivity.class));
        });
        RxView.clicks(v_news).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            launchActivity(new Intent(mContext, MoreNewsActivity.class));
        });
        RxView.clicks(v_cjwt).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            launchActivity(new Intent(mContext, FaqActivity.class));
        });
        RxView.clicks(v_wyfk).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {

        });
        RxView.clicks(v_sqjl).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            launchActivity(new Intent(mContext, ApplyLogActivity.class));
        });
        RxView.clicks(v_sqjl).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            launchActivity(new Intent(mContext, ApplyLogActivity.class));
        });
        RxView.clicks(v_phb).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {

        });
    }

    /**
     * Rejects a null message, then shows it in a snackbar through ArmsUtils.
     */
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    /**
     * Nothing is built or injected here, matching the raw BaseActivity type that this activity
     * uses without a presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
