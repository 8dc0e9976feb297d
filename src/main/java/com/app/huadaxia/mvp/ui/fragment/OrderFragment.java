/*
 * Shows two groups of order lists, Jdgl and Xdgl, one at a time; each group is a ViewPager of
 * OrderFragmentItemFragment pages paired with a CommonTabLayout. currentType records the visible
 * group. lookOrderData sets it, and the search button and the More popup read it to choose the
 * extras sent to OrderListActivity. initData must run first: it stores the static instance, wires
 * the clicks and builds both pagers. Only after that can the public onRefreshData and
 * outsideSwitchOrderList reach a current page and reload it by calling its onResume. noRefresh and
 * isCanRefresh expose a one-second refresh block.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.TabEntity;
import com.app.huadaxia.di.component.DaggerOrderComponent;
import com.app.huadaxia.mvp.contract.OrderContract;
import com.app.huadaxia.mvp.presenter.OrderPresenter;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderListActivity;
import com.app.huadaxia.mvp.ui.adapter.MyPagerAdapter;
import com.app.huadaxia.view.PopupMaxFiveAttach;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * killMyself and setData do nothing here; the other view callbacks show loading, snackbar messages
 * or start activities.
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.vSearch)
    View vSearch;
    @BindView(R.id.tab_layout_jdgl)
    CommonTabLayout tabLayoutJdgl;
    @BindView(R.id.tab_layout_xdgl)
    CommonTabLayout tabLayoutXdgl;
    @BindView(R.id.vJdgl)
    View vJdgl;
    @BindView(R.id.tvJdgl)
    TextView tvJdgl;
    @BindView(R.id.vXdgl)
    View vXdgl;
    @BindView(R.id.tvXdgl)
    TextView tvXdgl;
    @BindView(R.id.vMore)
    View vMore;
    @BindView(R.id.vInd1)
    View vInd1;
    @BindView(R.id.vInd2)
    View vInd2;
    @BindView(R.id.vp1)
    ViewPager vp1;
    @BindView(R.id.vp2)
    ViewPager vp2;

    /**
     * Title order must follow the pages added in initData, three for vp1 and five for vp2, because
     * tab positions and pager positions are used interchangeably.
     */
    private String[] mTitlesJdgl = {"待处理", "交易中", "售后"};
    private String[] mTitlesXdgl = {"待发布", "待处理", "交易中", "售后", "待评价"};
    /**
     * Shared by both tab layouts; lookOrderData refills it on every switch.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Rows of the More popup; the index of the tapped row picks the label sent as the list title.
     */
    private String[] mTitles = {"已完成", "今日订单", "明日订单", "按送达时间排序", "按下单时间排序"};
    private int currentType = 0;// 0接单管理 1下单管理
    /**
     * List types last chosen from the More popup, kept separately per group; the defaults 6 and 8
     * equal the values of the first popup row.
     */
    private int currentListTypeMore0 = 6;
    private int currentListTypeMore1 = 8;
    /**
     * Cleared by noRefresh for one second and read through isCanRefresh.
     */
    private boolean isCanRefresh = true;

    /**
     * Assigned in initData, so it holds the most recently initialised fragment.
     */
    public static OrderFragment instance;

    /**
     * No arguments are passed; all setup happens in initData.
     */
    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // fragment.
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // lookOrderData only touches views and tab data, not the adapters, so it can run before
        // the pagers are built; it starts on the Jdgl group with currentType 0.
        instance = this;
        setOnClick();
        lookOrderData(true);        //默认处理第一个页面

        // 接单管理
        List<Fragment> titlesJdgl = new ArrayList<>();
        // Jdgl pages take first argument 0, matching currentType 0, and second arguments 1 to 3 in
        // tab order.
        titlesJdgl.add(OrderFragmentItemFragment.newInstance(0, 1));
        titlesJdgl.add(OrderFragmentItemFragment.newInstance(0, 2));
        titlesJdgl.add(OrderFragmentItemFragment.newInstance(0, 3));
        // A limit equal to the page count (3 here) keeps every Jdgl page attached while the user
        // swipes.
        vp1.setOffscreenPageLimit(titlesJdgl.size());
        // The child fragment manager makes the pages children of this fragment.
        MyPagerAdapter pagerAdapter1 = new MyPagerAdapter(getChildFragmentManager(), 1, titlesJdgl, mTitlesJdgl);
        vp1.setAdapter(pagerAdapter1);
        // Moves the tab indicator when the user swipes; the opposite direction, tab tap to pager,
        // is set in lookOrderData.
        vp1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayoutJdgl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        // 下单管理
        List<Fragment> titlesXdgl = new ArrayList<>();
        // Xdgl pages take first argument 1 and second arguments 1 to 5, one for each of the five
        // mTitlesXdgl entries.
        titlesXdgl.add(OrderFragmentItemFragment.newInstance(1, 1));
        titlesXdgl.add(OrderFragmentItemFragment.newInstance(1, 2));
        titlesXdgl.add(OrderFragmentItemFragment.newInstance(1, 3));
        titlesXdgl.add(OrderFragmentItemFragment.newInstance(1, 4));
        titlesXdgl.add(OrderFragmentItemFragment.newInstance(1, 5));
        vp2.setOffscreenPageLimit(titlesXdgl.size());
        MyPagerAdapter pagerAdapter2 = new MyPagerAdapter(getChildFragmentManager(), 1, titlesXdgl, mTitlesXdgl);
        vp2.setAdapter(pagerAdapter2);
        vp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayoutXdgl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showLoading() {
        // The host activity is cast to BaseActivity, so a host of another type throws
        // ClassCastException here.
        CommonUtils.showAppLoading((BaseActivity) getActivity());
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * 设置点击事件
     */
    public void setOnClick() {
        // 搜索
        RxView.clicks(vSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> lookMoreData(currentType, 10, currentType == 0 ? "接单管理" : "下单管理", true));

        // 接单管理
        RxView.clicks(vJdgl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> lookOrderData(true));

        // 下单管理
        RxView.clicks(vXdgl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> lookOrderData(false));

        // 更多
        RxView.clicks(vMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> selectMore());
    }

    /**
     * 查看订单
     *
     * @param isJdgl true：查看接单管理 false：查看下单管理
     */
    private void lookOrderData(boolean isJdgl) {
        // Clearing first makes the new group's titles replace the old ones; without it, switching
        // from Jdgl (3 tabs) to Xdgl would show 3 + 5 = 8 tabs.
        mTabEntities.clear();
        // The true branch shows vp1, tabLayoutJdgl and indicator vInd1 and hides the Xdgl views;
        // the else branch mirrors this and sets currentType to 1.
        if (isJdgl) {
            currentType = 0;
            vInd1.setVisibility(View.VISIBLE);
            vInd2.setVisibility(View.INVISIBLE);
            vp1.setVisibility(View.VISIBLE);
            vp2.setVisibility(View.GONE);
            tabLayoutJdgl.setVisibility(View.VISIBLE);
            tabLayoutXdgl.setVisibility(View.GONE);
            tvJdgl.setTextColor(getResources().getColor(R.color.cE84A56));
            tvXdgl.setTextColor(getResources().getColor(R.color.c1A1A1A));

            for (int i = 0; i < mTitlesJdgl.length; i++) {
                mTabEntities.add(new TabEntity(mTitlesJdgl[i], 0, 0));
            }

            // The tab listener is installed again on every switch and moves the pager when a tab
            // is tapped.
            tabLayoutJdgl.setTabData(mTabEntities);
            tabLayoutJdgl.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    vp1.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } else {
            currentType = 1;
            vInd1.setVisibility(View.INVISIBLE);
            vInd2.setVisibility(View.VISIBLE);
            vp1.setVisibility(View.GONE);
            vp2.setVisibility(View.VISIBLE);
            tabLayoutJdgl.setVisibility(View.GONE);
            tabLayoutXdgl.setVisibility(View.VISIBLE);
            tvXdgl.setTextColor(getResources().getColor(R.color.cE84A56));
            tvJdgl.setTextColor(getResources().getColor(R.color.c1A1A1A));

            for (int i = 0; i < mTitlesXdgl.length; i++) {
                mTabEntities.add(new TabEntity(mTitlesXdgl[i], 0, 0));
            }

            tabLayoutXdgl.setTabData(mTabEntities);
            tabLayoutXdgl.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    vp2.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }

    /**
     * 刷新当前数据
     */
    public void onRefreshData() {
        // Picks the visible group from currentType; the null checks let calls made while the views
        // are not bound do nothing.
        if (currentType == 0 && vp1 != null && vp2 != null) {
            // Reloads the current page by calling its onResume directly; a page whose presenter is
            // still null is skipped.
            OrderFragmentItemFragment item = (OrderFragmentItemFragment) ((MyPagerAdapter) vp1.getAdapter()).getItem(vp1.getCurrentItem());
            if (item.getPresenter() != null) {
                item.onResume();
            }
        } else if (vp2 != null) {
            OrderFragmentItemFragment item = (OrderFragmentItemFragment) ((MyPagerAdapter) vp2.getAdapter()).getItem(vp2.getCurrentItem());
            if (item.getPresenter() != null) {
                item.onResume();
            }
        }
    }

    /**
     * 外部切换订单列表
     */
    public void outsideSwitchOrderList(int typeJdglOrXdgl, int position) {
        // First switches the main activity to index 2, then shows the requested group: 0 selects
        // Jdgl and any other value selects Xdgl.
        MainActivity.instance.switchTo(2);
        lookOrderData(typeJdglOrXdgl == 0 ? true : false);

        // 接单管理
        if (typeJdglOrXdgl == 0) {
            // Turning off the indicator animation makes the jump appear at once; a Handler on the
            // current thread's looper turns it back on 300 ms later.
            tabLayoutJdgl.setIndicatorAnimEnable(false);
            // The old position is read before setCurrentItem so the check below can tell whether
            // the jump changed page; for example, asking for position 2 while already on 2
            // triggers a direct reload.
            int currentItem = vp1.getCurrentItem();
            vp1.setCurrentItem(position);

            new android.os.Handler().postDelayed(() -> tabLayoutJdgl.setIndicatorAnimEnable(true), 300);

            if (currentItem == position) {  // 如果切换之前和之后的位置是一样的，就直接刷新列表
                OrderFragmentItemFragment item = (OrderFragmentItemFragment) ((MyPagerAdapter) vp1.getAdapter()).getItem(vp1.getCurrentItem());
                if (item.getPresenter() != null) {
                    item.onResume();
                }
            }

            // 下单管理
        } else {
            // Same sequence for the Xdgl pager, whose valid positions run from 0 to 4.
            tabLayoutXdgl.setIndicatorAnimEnable(false);
            int currentItem = vp2.getCurrentItem();
            vp2.setCurrentItem(position);

            new android.os.Handler().postDelayed(() -> tabLayoutXdgl.setIndicatorAnimEnable(true), 300);

            if (currentItem == position) {  // 如果切换之前和之后的位置是一样的，就直接刷新列表
                OrderFragmentItemFragment item = (OrderFragmentItemFragment) ((MyPagerAdapter) vp2.getAdapter()).getItem(vp2.getCurrentItem());
                if (item.getPresenter() != null) {
                    item.onResume();
                }
            }
        }
    }

    /**
     * 选择更多
     */
    private void selectMore() {
        // The popup is anchored to vMore and destroyed on dismiss; its callback turns the tapped
        // row into a list type for the current group and opens the list under the matching mTitles
        // label.
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .atView(vMore)
                .hasShadowBg(true)
                .asCustom(new PopupMaxFiveAttach(getContext(), -1, mTitles, v -> {
                    // select starts at 0, so a click on an id not listed below opens the first
                    // title and leaves the stored list type unchanged.
                    int select = 0;
                    switch (v.getId()) {
                        // Each row stores one list type per group, and the Xdgl value is always
                        // the Jdgl value plus 2: row 0 gives 6 and 8, row 4 gives 8 and 10.
                        case R.id.v0:
                            if (currentType == 0) {
                                currentListTypeMore0 = 6;
                            } else {
                                currentListTypeMore1 = 8;
                            }
                            select = 0;
                            break;
                        case R.id.v1:
                            if (currentType == 0) {
                                currentListTypeMore0 = 4;
                            } else {
                                currentListTypeMore1 = 6;
                            }
                            select = 1;
                            break;
                        case R.id.v2:
                            if (currentType == 0) {
                                currentListTypeMore0 = 5;
                            } else {
                                currentListTypeMore1 = 7;
                            }
                            select = 2;
                            break;
                        case R.id.v3:
                            if (currentType == 0) {
                                currentListTypeMore0 = 7;
                            } else {
                                currentListTypeMore1 = 9;
                            }
                            select = 3;
                            break;
                        case R.id.v4:
                            if (currentType == 0) {
                                currentListTypeMore0 = 8;
                            } else {
                                currentListTypeMore1 = 10;
                            }
                            select = 4;
                            break;
                    }

                    // Sends false as the search flag, unlike the search button, which sends list
                    // type 10 with true.
                    if (currentType == 0) { // 查看的是接单管理
                        lookMoreData(0, currentListTypeMore0, mTitles[select], false);
                    } else {                // 查看的是下单管理
                        lookMoreData(1, currentListTypeMore1, mTitles[select], false);
                    }
                })).show();
    }

    /**
     * 查看更多订单
     *
     * @param type       0接单管理 1下单管理
     * @param str        标题
     * @param listType   列表类型
     * @param isShowSift 是否显示搜索
     */
    private void lookMoreData(int type, int listType, String str, boolean isShowSift) {
        // requireContext throws IllegalStateException when the fragment is not attached; the
        // extras carry title, group, list type and search flag.
        Intent intent = new Intent(requireContext(), OrderListActivity.class);
        intent.putExtra("str", str);
        intent.putExtra("type", type);
        intent.putExtra("listType", listType);
        intent.putExtra("showSearch", isShowSift);
        launchActivity(intent);
    }

    /**
     * A delayed task on the current thread's looper resets the flag after 1000 ms. Each call
     * queues its own reset, so calls at 0 s and 0.5 s reopen refresh at 1 s, only half a second
     * after the later call.
     */
    public void noRefresh(){
        isCanRefresh = false;
        new Handler().postDelayed(() ->  isCanRefresh = true, 1000);
    }

    /**
     * Only reports the flag; skipping a refresh is left to the caller.
     */
    public boolean isCanRefresh() {
        return isCanRefresh;
    }
}
