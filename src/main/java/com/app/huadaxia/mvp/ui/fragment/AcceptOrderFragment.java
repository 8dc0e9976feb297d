/*
 * Order-grabbing screen: a tab bar kept in step with a ViewPager of five order-list pages, a
 * button that opens order publishing, and a distance filter that is visible only on the second
 * page. A tab click moves the pager, and a page change moves the tab and shows or hides the
 * filter. Tapping the second tab again opens a sort menu, and the choice is passed to the current
 * page as a Message. A distance choice is sent through ListenerManager, with which this fragment
 * is registered from initView until onDestroy. A background thread waits for cached area data,
 * then builds the three aligned lists behind a province/city/district picker.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.TabEntity;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.di.component.DaggerAcceptOrderComponent;
import com.app.huadaxia.mvp.contract.AcceptOrderContract;
import com.app.huadaxia.mvp.presenter.AcceptOrderPresenter;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.app.huadaxia.mvp.ui.adapter.MyPagerAdapter;
import com.app.huadaxia.radiobroadcast.IListener;
import com.app.huadaxia.radiobroadcast.ListenerManager;
import com.app.huadaxia.view.PopupMaxFiveAttach;
import com.app.huadaxia.view.SelectdistancePopupWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AreaData;
import com.solnevel.xlibs.cache.XCache;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 抢单界面
 */
public class AcceptOrderFragment extends BaseFragment<AcceptOrderPresenter> implements AcceptOrderContract.View, IListener {
    @BindView(R.id.vPlaceOrder)
    View vPlaceOrder;
    @BindView(R.id.vOrderArea)
    TextView vOrderArea;
    @BindView(R.id.vp1)
    ViewPager vp1;
    @BindView(R.id.vPlaceHolder)
    View vPlaceHolder;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    /**
     * Tab order must match the page order built in initData. Index 1 is the tab that gets arrow
     * icons, the sort menu and the distance filter.
     */
    private String[] mTabTitles = {"全部", "抢单", "报价单", "指定单","我的"};

    /**
     * Refilled from mTabTitles on every initData call.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Labels for the sort popup opened by reselecting tab 1.
     */
    private String mTitles[] = {"按送达时间排序", "按下单时间排序"};
    /**
     * Kept in a field so its own click listener can dismiss it; a new popup replaces it on every
     * filter click.
     */
    SelectdistancePopupWindow selectdistancePopupWindow;


    public static AcceptOrderFragment newInstance() {
        AcceptOrderFragment fragment = new AcceptOrderFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAcceptOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy; the fragment stays registered while its
        // view exists.
        ListenerManager.getInstance().registerListtener(this);
        return inflater.inflate(R.layout.fragment_accept_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();

        // Clearing first keeps the tabs from doubling if initData runs again.
        mTabEntities.clear();
        for (int i = 0; i < mTabTitles.length; i++) {
            // Only index 1 gets selected and unselected arrow icons; every other tab gets 0 for
            // both.
            mTabEntities.add(new TabEntity(mTabTitles[i], i == 1 ? R.mipmap.ic_arrow_bottom_red : 0,
                    i == 1 ? R.mipmap.ic_arrow_bottom_black : 0));
        }

        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position and page index match because both come from five entries in the
                // same order.
                vp1.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                //点击第二项，在切换
                if (position == 1) {
                    // Anchored under vPlaceHolder and destroyed on dismiss, so each reselect
                    // builds a fresh popup.
                    new XPopup.Builder(getContext()).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .atView(vPlaceHolder)
                            .hasShadowBg(true)
                            .asCustom(new PopupMaxFiveAttach(getContext(), -1, mTitles, view -> {
                                // The adapter's item for the current index is cast to
                                // OrderFragmentItemFragment, which holds for all five pages added
                                // below.
                                OrderFragmentItemFragment fragment = (OrderFragmentItemFragment) ((MyPagerAdapter) vp1.getAdapter()).getItem(vp1.getCurrentItem());
                                // A page whose presenter is still null gets no message, so the
                                // choice is dropped.
                                if ( fragment.getPresenter() != null) {
                                    Message msg = new Message();
                                    // what is 1. obj is "4" for v0 and "3" for v1; any other id
                                    // leaves obj null.
                                    msg.what = 1;
                                    switch (view.getId()) {
                                        case R.id.v0:
                                            msg.obj = "4";
                                            break;
                                        case R.id.v1:
                                            msg.obj = "3";
                                            break;
                                    }
                                    fragment.setData(msg);    //通过setData回传参数
                                }
                            })).show();
                }
            }
        });

        List<Fragment> pages = new ArrayList<>();
        // The first two pages use the three-argument factory with "1" and "0". Pages 2 to 4 use
        // the two-argument factory with 9, 10 and 11. The order must stay aligned with mTabTitles.
        pages.add(OrderFragmentItemFragment.newInstance(0, 0, "1"));
        pages.add(OrderFragmentItemFragment.newInstance(0, 0, "0"));

        pages.add(OrderFragmentItemFragment.newInstance(0,9));
        pages.add(OrderFragmentItemFragment.newInstance(0,10));
        pages.add(OrderFragmentItemFragment.newInstance(0,11));
        // Hidden at start because the pager opens on page 0, and only page 1 shows the filter.
        vOrderArea.setVisibility(View.GONE);
        // The limit equals the page count, so all five pages stay attached instead of being
        // destroyed and recreated while swiping.
        vp1.setOffscreenPageLimit(pages.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the others stay started.
        vp1.setAdapter(new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                pages, mTabTitles));

        vp1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same rule as the initial state: the filter is visible only on page 1.
                if (position == 1){
                    vOrderArea.setVisibility(View.VISIBLE);
                }else {
                    vOrderArea.setVisibility(View.GONE);
                }
                // Keeps the tab indicator in step when the user swipes instead of tapping a tab.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //解析省市区数据
        new Thread(()->{
            // Polls the cache once a second on this worker thread with no timeout, and moves on
            // only after "AREA_INFO" exists. An interrupt is printed and the loop continues.
            while (XCache.get(mContext).getAsObject("AREA_INFO") == null){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            //Pull parsing address data
            initJsonData();
        }).start();
    }


    /**
     * Receives nothing; this fragment takes no data through setData.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Empty, so any message delivered to this listener has no effect here.
     */
    @Override
    public void notifyAllActivity(String s) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so the manager no longer holds this fragment.
        ListenerManager.getInstance().unregisterListtener(this);
        super.onDestroy();
    }

    /**
     * Reloads the visible page by calling its onResume directly, but only once that page's
     * presenter has been injected.
     */
    public void onRefreshData() {
        OrderFragmentItemFragment fragment = (OrderFragmentItemFragment) ((MyPagerAdapter) vp1.getAdapter()).getItem(vp1.getCurrentItem());
        if ( fragment.getPresenter() != null) {
            fragment.onResume();
        }
    }

    private void setOnClick() {
        //发布订单
        RxView.clicks(vPlaceOrder)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Throttled like every click here, so a double tap opens the publish screen
                    // once.
                    launchActivity(new Intent(mContext, PublishOrderActivity.class));
                });

        //打开选择范围
        RxView.clicks(vOrderArea)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //实例化SelectdistancePopupWindow
                    selectdistancePopupWindow = new SelectdistancePopupWindow(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup closes first, whatever was tapped; unknown ids then fall
                            // through with no change.
                            selectdistancePopupWindow.dismiss();
                            switch (v.getId()) {
                                // Each option sets the label and sends its kilometre figure as a
                                // string, for example "5" for the 5KM button.
                                case R.id.btn_5km://5km
                                    vOrderArea.setText("5KM");
                                    ListenerManager.getInstance().sendBroadCast("5");

                                    break;
                                case R.id.btn_10km://10km
                                    vOrderArea.setText("10KM");
                                    ListenerManager.getInstance().sendBroadCast("10");
                                    break;
                                case R.id.btn_20km://20km
                                    vOrderArea.setText("20KM");
                                    ListenerManager.getInstance().sendBroadCast("20");
                                    break;
                                case R.id.btn_100km://100km
                                    vOrderArea.setText("100KM");
                                    ListenerManager.getInstance().sendBroadCast("100");
                                    break;
                                default:
                                    break;
                            }

                        }
                    });

                    // Shown at the bottom centre of the window that holds vOrderArea, with no
                    // offset.
                    selectdistancePopupWindow.showAtLocation(vOrderArea, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                });
    }

    /**
     * No loading indicator on this screen; hideLoading and killMyself are also left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    }

    /**
     * Indexes line up across the three lists: options2Items[i] holds the cities of province i, and
     * options3Items[i][j] holds the districts of city j in that province.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();//省份的数据源
    private ArrayList<ArrayList<ProvinceBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.AreaBean>>> options3Items = new ArrayList<>();
    OptionsPickerView pickerView = null;

    private void showPickerView() {// 弹出省市区选择器
        // Built once on first use; later calls reuse the same picker and the lists it was given at
        // that time.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(requireContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //Return the result
                    String tx = (options1Items.size() > 0 ?
                            options1Items.get(options1).getPickerViewText() : "") +
                            (options2Items.size() > 0 &&
                                    options2Items.get(options1).size() > 0 ?
                                    options2Items.get(options1).get(options2).getPickerViewText() : "") +
                            (options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1).get(options2).size() > 0 ?
                                    options3Items.get(options1).get(options2).get(options3).getPickerViewText() : "");
                    // Joins province, city and district names, for example options (0,1,2) gives
                    // province 0, then its city 1, then that city's district 2. An empty level
                    // adds an empty string.
                    showMessage(tx);

                }
            }).setTitleText("城市选择")//标题
                    .setDividerColor(Color.BLACK)//设置分割线的颜色
                    .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                    .setContentTextSize(20).build();

            // Passes the three aligned lists for a three-level picker.
            pickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }

        pickerView.show();
    }

    private void initJsonData() {//解析数据

        // Runs on the worker thread after polling has seen a non-null value, so the cast object is
        // present.
        AreaData areaData = (AreaData) XCache.get(mContext).getAsObject("AREA_INFO");

        List<ProvinceBean> options1Items = areaData.getAreaInfoData();
        // The province field is replaced, but options2Items and options3Items are only appended
        // to.
        this.options1Items = options1Items;

        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds one city entry and one district list, which keeps the second and
            // third levels aligned by index.
            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                ProvinceBean.CityBean City = options1Items.get(i).getCityList().get(j);
                CityList.add(City);//添加城市

                ArrayList<ProvinceBean.AreaBean> City_AreaList = new ArrayList<>();
                // Copies the city's districts into a new list instead of storing the bean's own
                // list.
                City_AreaList.addAll(options1Items.get(i).getCityList().get(j).getAreaList());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }


    /**
     * Reads a JSON array and maps each element to a ProvinceBean with Gson. Any exception is
     * printed and ends the loop, so the result holds only the entries parsed before the failure,
     * or none if the string is not an array.
     */
    private ArrayList<ProvinceBean> parseData(String result) {//Parse from json
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }
}
