/*
 * Shows the store verification choices and opens the detail screen for the one tapped. initData
 * reads a ShopRecordStatusBean from the obj extra. When its audit status is 2, it hides the
 * flower, cake and combined choices along with both divider lines; otherwise they all stay shown.
 * Each choice opens ShopVerifyDetailActivity with type 1, 2 or 3 and the isFirst flag.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("NullableProblems")
public class ShopVerifyActivity extends BaseActivity {

    @BindView(R.id.vFlower)
    View vFlower;
    @BindView(R.id.vCake)
    View vCake;
    @BindView(R.id.vLine1)
    View vLine1;
    @BindView(R.id.vCakeFlower)
    View vCakeFlower;
    @BindView(R.id.vLine2)
    View vLine2;

    private ShopRecordStatusBean shopRecordStatusBean;
    /**
     * Becomes false only when the audit status is 2; it is then sent to the detail screen with
     * every click.
     */
    private boolean isFirst = true;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_shop_verify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // getSerializableExtra returns null when obj is absent, and the next line then fails.
        shopRecordStatusBean = (ShopRecordStatusBean) getIntent().getSerializableExtra("obj");

        // Both checks test the same status, so the flower and cake views are always shown or
        // hidden together.
        if (shopRecordStatusBean.getIsAudit() != 2) {
            vCake.setVisibility(View.VISIBLE);
        } else {
            isFirst = false;
            vCake.setVisibility(View.GONE);
        }

        if (shopRecordStatusBean.getIsAudit() != 2) {
            vFlower.setVisibility(View.VISIBLE);
        } else {
            isFirst = false;
            vFlower.setVisibility(View.GONE);
        }

        // With isFirst false, the lines and the combined choice are hidden as well, so none of the
        // three choices stays visible.
        if (!isFirst) {
            vLine1.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            vCakeFlower.setVisibility(View.GONE);

        }

        setOnClick();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * throttleFirst lets the first click through and drops the others within one second, so a
     * double tap opens one detail screen. isFirst is read at click time, after initData has set
     * it.
     */
    public void setOnClick() {
        RxView.clicks(vFlower).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            Intent intent = new Intent(mContext, ShopVerifyDetailActivity.class);
            intent.putExtra("int", 1);
            intent.putExtra("bool", isFirst);
            startActivity(intent);
        });

        RxView.clicks(vCake).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            Intent intent = new Intent(mContext, ShopVerifyDetailActivity.class);
            intent.putExtra("int", 2);
            intent.putExtra("bool", isFirst);
            startActivity(intent);
        });

        RxView.clicks(vCakeFlower).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            Intent intent = new Intent(mContext, ShopVerifyDetailActivity.class);
            intent.putExtra("int", 3);
            intent.putExtra("bool", isFirst);
            startActivity(intent);
        });
    }

}
