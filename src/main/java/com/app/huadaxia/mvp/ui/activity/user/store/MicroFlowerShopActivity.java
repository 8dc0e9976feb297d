/*
 * Sets up the micro flower shop panel. initData swaps the last character of each of the two switch
 * labels for a tips icon, then calls setOnClick. setOnClick subscribes a one-second-throttled
 * click stream for each tile, manager entry and switch. The goods-manager entry opens
 * GoodsManagerActivity through launchActivity, which rejects a null intent.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerMicroFlowerShopComponent;
import com.app.huadaxia.mvp.contract.MicroFlowerShopContract;
import com.app.huadaxia.mvp.ui.activity.goods.GoodsManagerActivity;
import com.app.huadaxia.presenter.MicroFlowerShopPresenter;
import com.github.iielse.switchbutton.SwitchView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 微花店
 */
public class MicroFlowerShopActivity extends BaseActivity<MicroFlowerShopPresenter> implements MicroFlowerShopContract.View {

    /**
     * Eight label and tile pairs; setOnClick subscribes clicks only on the vMicro views, not on
     * these labels.
     */
    @BindView(R.id.tvMicro8)
    TextView tvMicro8;
    @BindView(R.id.tvMicro7)
    TextView tvMicro7;
    @BindView(R.id.tvMicro6)
    TextView tvMicro6;
    @BindView(R.id.tvMicro5)
    TextView tvMicro5;
    @BindView(R.id.tvMicro4)
    TextView tvMicro4;
    @BindView(R.id.tvMicro3)
    TextView tvMicro3;
    @BindView(R.id.tvMicro2)
    TextView tvMicro2;
    @BindView(R.id.tvMicro1)
    TextView tvMicro1;
    /**
     * Labels whose final character initData replaces with the tips icon.
     */
    @BindView(R.id.tvSwitchShop)
    TextView tvSwitchShop;
    @BindView(R.id.tvSwitchReceivingOrders)
    TextView tvSwitchReceivingOrders;
    @BindView(R.id.vMicro8)
    View vMicro8;
    @BindView(R.id.vMicro7)
    View vMicro7;
    @BindView(R.id.vMicro6)
    View vMicro6;
    @BindView(R.id.vMicro5)
    View vMicro5;
    @BindView(R.id.vMicro4)
    View vMicro4;
    @BindView(R.id.vMicro3)
    View vMicro3;
    @BindView(R.id.vMicro2)
    View vMicro2;
    @BindView(R.id.vMicro1)
    View vMicro1;
    /**
     * Switch widgets whose clicks are observed through RxView in the same way as the tiles.
     */
    @BindView(R.id.svHomePage)
    SwitchView svHomePage;
    @BindView(R.id.vGoodsManager)
    View vGoodsManager;
    @BindView(R.id.vShopManager)
    View vShopManager;
    @BindView(R.id.vLookAllOrder)
    View vLookAllOrder;
    @BindView(R.id.svReceivingOrders)
    SwitchView svReceivingOrders;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMicroFlowerShopComponent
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
        return R.layout.activity_micro_flower_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Replace the last character of each switch label with a tips icon
        ImageSpan imageSpan = new ImageSpan(mContext, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_blue_tips));
        // The bitmap is decoded once at its natural size and the same ImageSpan is set on both
        // labels.
        String str1 = tvSwitchShop.getText().toString();
        SpannableString spannableString = new SpannableString(str1);
        // The span covers [length-1, length), so a label "ABC" keeps "AB" as text and draws the
        // icon in place of "C"; the label must be non-empty, because length 0 gives a start of -1,
        // which setSpan rejects.
        spannableString.setSpan(imageSpan, str1.length() - 1, str1.length(), Spanned.SPAN_MARK_MARK);
        tvSwitchShop.setText(spannableString);

        String str2 = tvSwitchReceivingOrders.getText().toString();
        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(imageSpan, str2.length() - 1, str2.length(), Spanned.SPAN_MARK_MARK);
        tvSwitchReceivingOrders.setText(spannableString2);
        // Click wiring runs last, after both labels have been replaced with their spanned text.
        setOnClick();
    }

    private void setOnClick() {
        // Each stream lets the first click through and drops clicks for the next second, so a
        // second tap on vGoodsManager 500 ms later opens no second GoodsManagerActivity.
        RxView.clicks(vGoodsManager)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The intent goes through launchActivity, which checks it for null before
                    // ArmsUtils starts it.
                    launchActivity(new Intent(mContext, GoodsManagerActivity.class));
                });
        RxView.clicks(vShopManager)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vLookAllOrder)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vMicro1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vMicro2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vMicro3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vMicro4)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vMicro5)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vMicro6)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vMicro7)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(vMicro8)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        // The switch views are subscribed as plain clicks with the same one-second throttle as the
        // tiles.
        RxView.clicks(svHomePage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
        RxView.clicks(svReceivingOrders)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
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
