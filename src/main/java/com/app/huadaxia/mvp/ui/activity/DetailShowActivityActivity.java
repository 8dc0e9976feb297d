/*
 * Shows a title and a block of text passed in the launching intent. It injects its presenter
 * through Dagger but sends no requests from this code.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerDetailShowActivityComponent;
import com.app.huadaxia.mvp.contract.DetailShowActivityContract;
import com.app.huadaxia.mvp.presenter.DetailShowActivityPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 详情：标题 "title"，正文 "str"（系统消息、审核失败原因）
 */
public class DetailShowActivityActivity extends BaseActivity<DetailShowActivityPresenter> implements DetailShowActivityContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's Dagger component from the app component and this view, then injects
        // mPresenter.
        DaggerDetailShowActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_detail_show;
    }

    /**
     * If either extra is missing, getStringExtra returns null and setText(null) leaves that
     * TextView empty instead of failing.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvContent)).setText(getIntent().getStringExtra("str"));
    }
}
