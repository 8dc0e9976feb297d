/*
 * Shows a shop's orders on four ViewPager pages, with a tab strip kept in step with the pager in
 * both directions. initData sets the toolbar icon, then builds the tab entities from mTabTitles,
 * then creates four fragments with indices 0 to 3, then wires the listeners. Reselecting the first
 * tab opens a popup anchored at vPlaceHolder with the six mTitles entries. Picking one that
 * differs from the current first title replaces that title and rebuilds the tab strip. The
 * remaining methods meet the view contract through app-wide loading, snackbar and activity-start
 * helpers.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.TabEntity;
import com.app.huadaxia.di.component.DaggerMicroFlowerShopOrderComponent;
import com.app.huadaxia.mvp.contract.MicroFlowerShopOrderContract;
import com.app.huadaxia.mvp.presenter.MicroFlowerShopOrderPresenter;
import com.app.huadaxia.mvp.ui.adapter.MyPagerAdapter;
import com.app.huadaxia.mvp.ui.fragment.MicroFlowerShopOrderFragment;
import com.app.huadaxia.view.PopupMaxFiveAttach;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 微花店-店铺订单
 */
public class MicroFlowerShopOrderActivity extends BaseActivity<com.app.huadaxia.mvp.presenter.MicroFlowerShopOrderPresenter> implements MicroFlowerShopOrderContract.View {

    /**
     * These view fields are filled from the layout ids by the companion binding class before
     * initData reads them.
     */
    @BindView(R.id.toolbar_right_img)
    ImageView toolbar_right_img;

    /**
     * Used only as the anchor that places the filter popup.
     */
    @BindView(R.id.vPlaceHolder)
    View vPlaceHolder;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Mutable: the popup overwrites index 0, and the same array is handed to the pager adapter as
     * its page titles.
     */
    private String[] mTabTitles = {"全部", "待处理", "交易中", "已完成"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Rebuilt from scratch on every initTitleScreen call.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Choices listed in the first tab's popup; the chosen text becomes that tab's title.
     */
    private String[] mTitles = new String[]{"全部", "已付款", "未付款", "已关闭", "按送达时间排序", "按下单时间排序"};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with the app-wide graph and this view, then injects the presenter
        // into this activity.
        DaggerMicroFlowerShopOrderComponent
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
        return R.layout.activity_micro_flower_shop_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The right toolbar image is set here in code, not in the layout.
        toolbar_right_img.setImageResource(R.mipmap.ic_order_search);
        initTitleScreen();
        initViewPager();
        setOnClick();
    }

    private void initTitleScreen() {
        // Clearing first keeps a rebuild after a popup choice from adding a second set of four
        // tabs.
        mTabEntities.clear();
        for (int i = 0; i < mTabTitles.length; i++) {
            // Only the first tab gets the two arrow icons, hinting that it opens a menu; for
            // example, i = 2 passes 0 for both icons.
            mTabEntities.add(new TabEntity(mTabTitles[i], i == 0 ? R.mipmap.ic_arrow_bottom_red : 0, i == 0 ? R.mipmap.ic_arrow_bottom_black : 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    private void setOnClick() {
        // throttleFirst lets one click through and drops any further clicks for one second; the
        // subscriber currently does nothing with them.
        RxView.clicks(toolbar_right_img)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                });
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position equals page index because both come from four entries in the same
                // order.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Only the first tab reacts to a reselect; reselecting any other tab does nothing.
                if (position == 0) {
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .atView(vPlaceHolder)
                            .hasShadowBg(true)
                            .asCustom(new PopupMaxFiveAttach(mContext, -1, mTitles, view -> {
                                // Assumes the popup passes back the tapped item as a TextView; its
                                // label is the chosen option.
                                TextView tv = (TextView) view;
                                String content = tv.getText().toString();
                                // Choosing the title already shown leaves the tabs untouched.
                                if (!mTabTitles[0].equals(content)) {
                                    // Only the tab title changes; the four fragments are not
                                    // recreated or re-queried here.
                                    mTabTitles[0] = content;
                                    initTitleScreen();
                                }
                            }))
                            .show();
                }
            }
        });
    }


    private void initViewPager() {
        fragments.clear();
        fragments.add(MicroFlowerShopOrderFragment.newInstance(0));
        fragments.add(MicroFlowerShopOrderFragment.newInstance(1));
        fragments.add(MicroFlowerShopOrderFragment.newInstance(2));
        fragments.add(MicroFlowerShopOrderFragment.newInstance(3));
        // With a limit of 4, all four pages stay attached once created instead of being rebuilt
        // when the user swipes away.
        viewPager.setOffscreenPageLimit(fragments.size());
        // With this behavior only the visible fragment is resumed; the other attached pages stay
        // in a started state.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, mTabTitles));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes back onto the tab strip, the reverse of onTabSelect.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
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
