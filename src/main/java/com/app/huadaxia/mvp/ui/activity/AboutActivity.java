/*
 * Static screen that sets a white status bar, inflates its layout, and fills in the title and
 * version label. It has no presenter and sends no requests.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.huadaxia.BuildConfig;
import com.app.huadaxia.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 关于我们：应用名与版本号
 */
public class AboutActivity extends BaseActivity {

    /**
     * Left empty because nothing is injected, and BaseActivity is used without a presenter type.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // VERSION_NAME is fixed at build time, so the label shows the installed build's version
        // name.
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tvVersion)).setText("版本 " + BuildConfig.VERSION_NAME);
    }
}
