/*
 * Hosts two tabs of application logs in a ViewPager with a sliding tab strip. The first page shows
 * real-name verification records and the second shows store-level records. initView sets the
 * status bar and returns the layout. initData then builds both ApplyLogFragment pages, gives the
 * pager its adapter and only afterwards attaches the tab strip, which reads the pager's adapter.
 */
package com.app.huadaxia.mvp.ui.activity.user.apply;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.mvp.ui.adapter.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ApplyLogActivity extends BaseActivity {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp1)
    ViewPager vp1;
    /**
     * Titles follow the order in which initData adds the fragments, so index 0 labels the true
     * page and index 1 labels the false page.
     */
    private String[] mTitles = {"实名认证", "店铺等级"};//tab用的

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).init();
        return R.layout.activity_apply_log;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ApplyLogFragment.newInstance(true));
        fragments.add(ApplyLogFragment.newInstance(false));
        // An offscreen limit equal to the page count (2) keeps both pages' views alive, so
        // switching tabs does not tear down and rebuild either list.
        vp1.setOffscreenPageLimit(fragments.size());
        // The same title array goes to the adapter and to the tab strip below, so both show
        // identical labels.
        vp1.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 1, fragments, mTitles));
        mSlidingTabLayout.setViewPager(vp1, mTitles);
    }
}
