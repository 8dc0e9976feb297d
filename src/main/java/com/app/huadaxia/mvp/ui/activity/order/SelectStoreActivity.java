/*
 * Shows a pageable, filterable list of stores, fetched through SelectStorePresenter, and lets the
 * user pick one. initData reads the intent extras, builds the row adapter, loads the region tree
 * from province.json and triggers the first query. Filter controls (type, level, region, search
 * key, order-count and distance toggles) update the q-fields and re-query through getQueryData,
 * which turns those fields into a request map. cbDataShopList then replaces or extends dataBeans
 * and advances page. An AMap location client runs alongside and keeps the latest fix in
 * latLonPoint, which the distance sort needs. A pick returns a result intent, opens
 * PublishOrderActivity, or, when type is "1", asks for a trade password and calls chooseShop.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.al.open.OnInputListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.StoreListBean;
import com.app.huadaxia.bean.cityPicker.GetJsonDataUtil;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.di.component.DaggerSelectStoreComponent;
import com.app.huadaxia.mvp.contract.SelectStoreContract;
import com.app.huadaxia.mvp.presenter.SelectStorePresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.view.PopupCustomPassword;
import com.app.huadaxia.view.PopupMaxFiveRows;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.mvpframe.utils.XStatusBar;
import com.solnevel.xlibs.util.StringUtil;
import com.solnevel.xlibs.utils.XDensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class SelectStoreActivity extends BaseActivity<SelectStorePresenter> implements SelectStoreContract.View {

    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.tvSearch)
    View tvSearch;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Row adapter built in initData over dataBeans; cbDataShopList clears and appends to that same
     * list and then calls notifyDataSetChanged on this adapter.
     */
    CommonAdapter<StoreListBean.ListBean> xRecyclerViewAdapter;
    List<StoreListBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * Next page to request: reset on every refresh and incremented after each successful response,
     * so load-more asks for the page after the last one received.
     */
    private int page = AppConstant.PageFirstIndex;
    /**
     * Set when a response's page reached the total page count; while true, load-more requests are
     * refused until a successful response resets it.
     */
    private boolean noMoreData = false;
    @BindView(R.id.v_no_data)
    View v_no_data;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.vCity)
    View vCity;

    /**
     * Parallel picker lists filled by initJsonData: index i is a province, options2Items.get(i)
     * holds its cities and options3Items.get(i).get(c) the areas of city c.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.AreaBean>>> options3Items = new ArrayList<>();
    OptionsPickerView pickerView;
    /**
     * Null means no region filter; otherwise it holds the region code of the city last picked in
     * showPickerView and is sent as regionCode.
     */
    String qRegionCode = null;

    @BindView(R.id.tvStoreType)
    TextView tvStoreType;
    @BindView(R.id.vStoreType)
    View vStoreType;
    @BindView(R.id.vStoreLevel)
    View vStoreLevel;
    @BindView(R.id.vStoreOrderNum)
    View vStoreOrderNum;
    @BindView(R.id.vStoreDistance)
    View vStoreDistance;

    private boolean isNotSignType = true;//默认全部可选
    private boolean isFromPublishOrder = true; //true时选中店铺后回传结果，false时打开发布订单页

    int qStoreType = 0;//0全部  1鲜花店  2蛋糕店
    /**
     * 0 sends no level filter; 1 to 3 match the rows of the level popup and are sent as shopLevel.
     */
    int qStoreLevel = 0;
    /**
     * Both sort flags flip on each click of their filter view, so a second click turns the sort
     * off again.
     */
    boolean qStoreOrderNum = false;//按单量排序
    boolean qStoreDistance = false;

    PopupCustomPassword customPopup;

    /**
     * Created in getCurrentLocationLatLng, started in onStart and onResume, stopped in onPause and
     * released in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectStoreComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts locating as soon as the activity exists, so latLonPoint has a chance to be filled
        // before the user asks for the distance sort.
        getCurrentLocationLatLng();
    }

    private LatLonPoint latLonPoint;

    /**
     * Any earlier client is destroyed before a new one is made, so a retry from the distance
     * button does not leave two clients delivering fixes to the same listener.
     */
    private void getCurrentLocationLatLng() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位参数
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //定位间隔，单位毫秒
        mLocationOption.setInterval(3500);

        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_select_store;
    }

    private String type;
    private String orderCode;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras: "int" presets the store type, "bool" chooses between returning a result and
        // opening PublishOrderActivity, and "int2" presets the level. A preset type of 1 or 2
        // shows its label here.
        qStoreType = getIntent().getIntExtra("int", 0);
        isFromPublishOrder = getIntent().getBooleanExtra("bool", true);
        if (qStoreType == 2) {
            tvStoreType.setText("蛋糕店");
        } else if (qStoreType == 1) {
            tvStoreType.setText("鲜花店");
        }

        // A type of "1" switches every row into shop-choosing mode for orderCode, which is the
        // order later passed to chooseShop.
        type = getIntent().getStringExtra("type");
        orderCode = getIntent().getStringExtra("orderCode");

        Log.i("zyd", type);
        Log.i("zyd", orderCode);
        // The type chooser stays usable only when no store type was preset by the caller.
        isNotSignType = qStoreType == 0;

        qStoreLevel = getIntent().getIntExtra("int2", 0);

        setOnClick();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewAdapter = new CommonAdapter<StoreListBean.ListBean>(this, R.layout.activity_select_store_item, dataBeans) {
            @Override
            protected void convert(ViewHolder holder, StoreListBean.ListBean dataBean, int position) {
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                        .builder()
                        .isCircle(false)
                        .placeholder(R.mipmap.ic_placeholder_loading)
                        .errorPic(R.mipmap.ic_placeholder_fail_2)
                        .fallback(R.mipmap.ic_placeholder_loading)
                        .isCenterCrop(true)
                        .imageRadius(9)
                        .url(StringUtils.checkImageUrl(dataBean.getShopLogo()))
                        .imageView((ImageView) holder.getView(R.id.ivPic))
                        .build());
                holder.setText(R.id.tvAddress, dataBean.getAddress());
                holder.setText(R.id.tvArea, dataBean.getArea());
                holder.setText(R.id.tvStoreName, dataBean.getShopName());

                // Level label: shopType "1" or "3" adds the flower part from starLevel, "2" or "3"
                // adds the cake part from cakeShopLevel, joined by "+". For shopType "3" with
                // starLevel 2 and cakeShopLevel 1 it becomes "精品鲜花店+大众蛋糕店"; a level outside 1 to 3
                // leaves only the shop-kind suffix.
                String starLevel = "";
                if (dataBean.getShopType().equals("1") || dataBean.getShopType().equals("3")) {
                    switch (dataBean.getStarLevel()) {
                        case 1:
                            starLevel += "大众";
                            break;
                        case 2:
                            starLevel += "精品";
                            break;
                        case 3:
                            starLevel += "高端";
                            break;
                    }
                    starLevel += "鲜花店";
                }


                if (dataBean.getShopType().equals("2") || dataBean.getShopType().equals("3")) {

                    if (StringUtil.isNotEmpty(starLevel)) {
                        starLevel += "+";
                    }
                    switch (dataBean.getCakeShopLevel()) {
                        case 1:
                            starLevel += "大众";
                            break;
                        case 2:
                            starLevel += "精品";
                            break;
                        case 3:
                            starLevel += "高端";
                            break;
                    }
                    starLevel += "蛋糕店";
                }

                // In shop-choosing mode the phone and feedback actions are hidden and the main
                // button is relabelled.
                if (type.equals("1")) {
                    holder.getView(R.id.vPhone).setVisibility(View.GONE);
                    holder.getView(R.id.vFeedback).setVisibility(View.GONE);
                    holder.setText(R.id.vOrderHim, "选择店铺");
                }

                holder.setText(R.id.tvStarLevel, starLevel);
                // Any other shopType leaves the label empty, and the level tag is hidden.
                holder.getView(R.id.tvStarLevel).setVisibility(starLevel.length() == 0 ? View.GONE : View.VISIBLE);

                // Business state 0 and 1 get their own labels; every other value shows the third
                // label.
                holder.setText(R.id.tvBusinessStatus, dataBean.getBusinessState() == 0 ?
                        "暂不接单" : dataBean.getBusinessState() == 1 ? "少量接单" : "大量接单");

                holder.setText(R.id.tvBond, dataBean.getBond() + "");
                holder.setText(R.id.tvReceiptAmount, dataBean.getReceiptAmount() + "");

                holder.setOnClickListener(R.id.vPhone, v -> {
                    CommonUtils.callPhone(mContext, dataBean.getMobileNumber());
                });

                // In shop-choosing mode the button opens the password popup; otherwise it needs a
                // logged-in user and passes the store back or on to PublishOrderActivity.
                if (type.equals("1")) {
                    holder.setOnClickListener(R.id.vOrderHim, v -> {
                        showPwdPopup(dataBean.getAccountCode());
                    });
                } else {
                    holder.setOnClickListener(R.id.vOrderHim, v -> {
                        // With no login the user is sent to LoginActivity and no store is picked.
                        if (AppLifecyclesImpl.loginBean == null) {
                            launchActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            Intent intent;
                            if (isFromPublishOrder) {
                                intent = new Intent();
                            } else {
                                intent = new Intent(mContext, PublishOrderActivity.class);
                            }
                            intent.putExtra("receiptAccountCode", dataBean.getAccountCode());
                            intent.putExtra("receiptLevel", "1");
                            intent.putExtra("storeLabel", dataBean.getShopName());
                            // A combined shop (type "3") is sent as "1 2"; other types are sent
                            // unchanged, e.g. "2" stays "2".
                            intent.putExtra("storeType", dataBean.getShopType().equals("3") ? "1 2" : dataBean.getShopType());
                            if (isFromPublishOrder) {
                                // -1 is Activity.RESULT_OK; the caller receives the same extras
                                // that PublishOrderActivity would get.
                                setResult(-1, intent);
                                finish();
                            } else {
                                launchActivity(intent);
                            }
                        }
                    });
                }

                holder.setOnClickListener(R.id.vFeedback, v -> {//投诉反馈
                    Intent intent = new Intent(mContext, StoreFeedbackActivity.class);
                    intent.putExtra("str", String.valueOf(dataBean.getFakeShopId()));
                    // Uses request code 1, the same code onActivityResult handles.
                    startActivityIfNeeded(intent, 1);
                });


                holder.itemView.setOnClickListener(v -> {
                   // Only stores whose source is 2 open the detail screen. The row position is
                   // passed as "int" so the detail screen can hand it back, and onActivityResult
                   // uses it to find the store in dataBeans.
                   if (dataBean.getSource() == 2) {
                       Intent intent = new Intent(mContext, StoreDetailInfoActivity.class);
                       intent.putExtra("str", dataBean.getShopCode());
                       intent.putExtra("bool", isFromPublishOrder);

                       intent.putExtra("int", position);
                       startActivityIfNeeded(intent, 1);
                   } else {
                       showMessage("店铺数据有误，无法查看");
                   }
                });

            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);

        // Pull-to-refresh restarts at the first page; pulling up requests the next page.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getQueryData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getQueryData(true);
            }
        });

        // Region lists are filled before the first query, so the city picker has its data whenever
        // vCity is tapped.
        initJsonData();
        getQueryData(true);
    }

    private String pickedShopID;

    private void showPwdPopup(String shopID) {
        // The popup is built once per activity and reused on later taps; its input listener sends
        // the shop of the latest pick.
        pickedShopID = shopID;
        if (customPopup == null) {
            customPopup = new PopupCustomPassword(this, "请输入交易密码", new OnInputListener() {

                @Override
                public void onInputFinished(String inputString) {
                    if (customPopup != null) {
                        KeyboardUtils.hideSoftInput(customPopup);
                    }
                    // orderCode comes from the launching intent and pickedShopID from the latest
                    // tap; the outcome arrives in cbDataRes.
                    mPresenter.chooseShop(orderCode, pickedShopID, inputString);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button always dismisses the popup and also finishes the activity
                    // whenever PublishType is non-null; PublishType starts as "0".
                    if (PublishType == null) {
                        customPopup.dismiss();
                    } else {
                        customPopup.dismiss();
                        finish();
                    }
                }
            });
        }
        // Each show wraps the same customPopup in a new builder. Because touching outside does not
        // dismiss it, the popup closes only through its own controls.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(customPopup)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) results for request code 1 are handled, and only when a picked store
        // must be returned to the caller.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1:
                    if (isFromPublishOrder) {
                        //选择店铺
                        Intent intent = new Intent();
                        // The detail screen returns the row index under "int" (default 0). The
                        // same four extras as a direct pick are then rebuilt from dataBeans at
                        // that index.
                        int int1 = data.getIntExtra("int", 0);
                        intent.putExtra("receiptAccountCode", dataBeans.get(int1).getAccountCode());
                        intent.putExtra("receiptLevel", "1");
                        intent.putExtra("storeLabel", dataBeans.get(int1).getShopName());
                        intent.putExtra("storeType", dataBeans.get(int1).getShopType().equals("3") ? "1 2" : dataBeans.get(int1).getShopType());
                        setResult(-1, intent);
                        finish();
                    }

                    break;
            }
        }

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

    @SuppressLint("CheckResult")
    public void setOnClick() {

        // Each filter click stream keeps only the first click per second, so a quick double tap
        // issues one query.
        RxView.clicks(vCity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    showPickerView();
                });

        RxView.clicks(tvSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    getQueryData(true);
                });


        //按照单量
        RxView.clicks(vStoreOrderNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    qStoreOrderNum = !qStoreOrderNum;
                    getQueryData(true);
                });

        //就近
        RxView.clicks(vStoreDistance)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    // Without a location fix the toggle is left unchanged and locating is
                    // restarted. So qStoreDistance only becomes true after latLonPoint has been
                    // set, and latLonPoint is never reset to null.
                    if (latLonPoint == null) {
                        showMessage("定位获取失败，稍后再试");
                        getCurrentLocationLatLng();
                    } else {
                        qStoreDistance = !qStoreDistance;
                        getQueryData(true);
                    }

                });


        RxView.clicks(vStoreType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    // A type preset by the caller locks the type filter, and taps are ignored.
                    if (isNotSignType) {
                        chooseStoreType();
                    }
                });

        RxView.clicks(vStoreLevel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {

                    // The popup is shifted right by a quarter of the screen width minus 50 px, and
                    // down by two common item heights plus the status bar height. Rows v0 to v3
                    // map to levels 0 to 3, and any row tap re-queries, even when the level is
                    // unchanged.
                    String[] leval = new String[]{"全部", "大众", "精品", "高端"};
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .offsetX(XDensityUtils.getScreenWidth() / 4 - 50)
                            .offsetY((int) getResources().getDimension(R.dimen.common_item_height) * 2 + XStatusBar.getStatusBarHeight(mContext))
                            .asCustom(new PopupMaxFiveRows(mContext, -1, leval, (view -> {
                                switch (view.getId()) {//已选项索引
                                    case com.app.huadaxia.R.id.v0:
                                        qStoreLevel = 0;
                                        shopLevelName.setText("全部");
                                        break;
                                    case com.app.huadaxia.R.id.v1:
                                        qStoreLevel = 1;
                                        shopLevelName.setText("大众");
                                        break;
                                    case com.app.huadaxia.R.id.v2:
                                        shopLevelName.setText("精品");
                                        qStoreLevel = 2;
                                        break;
                                    case com.app.huadaxia.R.id.v3:
                                        shopLevelName.setText("高端");
                                        qStoreLevel = 3;
                                        break;
                                }
                                getQueryData(true);
                            })))
                            .show();

                });


    }

    @BindView(R.id.shopLevelName)
    TextView shopLevelName;

    /**
     * Rows v0 to v2 set qStoreType to 0, 1 or 2 and update the label; each tap restarts the list
     * from the first page.
     */
    private void chooseStoreType() {
        String[] leval = new String[]{"全部", "鲜花店", "蛋糕店"};
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .offsetY((int) getResources().getDimension(R.dimen.common_item_height) * 2 + XStatusBar.getStatusBarHeight(mContext))
                .asCustom(new PopupMaxFiveRows(mContext, -1, leval, (view -> {
                    switch (view.getId()) {//已选项索引
                        case com.app.huadaxia.R.id.v0://全部
                            qStoreType = 0;
                            tvStoreType.setText("全部");
                            break;
                        case com.app.huadaxia.R.id.v1://鲜花店
                            qStoreType = 1;
                            tvStoreType.setText("鲜花店");
                            break;
                        case com.app.huadaxia.R.id.v2://蛋糕店
                            tvStoreType.setText("蛋糕店");
                            qStoreType = 2;
                            break;
                    }
                    getQueryData(true);
                })))
                .show();

    }

    /**
     * Builds the request from the current filters, and only non-default filters are added. For
     * example, type 1, key "rose", level 0, order sort on, distance off and no region give
     * shopType=1, qryCode=rose, receiptAmount=1, plus page and rows.
     */
    private void getQueryData(boolean isRefresh) {
        // A load-more after the last page sends nothing; it only stops both spinners and shows a
        // message.
        if (!isRefresh && noMoreData) {
            showMessage("暂无更多数据");
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }

        if (isRefresh) {
            // A refresh only rewinds page here; the old rows stay visible until cbDataShopList
            // clears them on a successful response.
            page = AppConstant.PageFirstIndex;
        }

        Map<String, String> map = new HashMap<>();

        if (qStoreType != 0) {
            map.put("shopType", String.valueOf(qStoreType));
        }
        String key = etSearchKey.getText().toString().trim();
        if (key.length() > 0) {
            map.put("qryCode", key);
        }

        if (qStoreOrderNum) {
            map.put("receiptAmount", "1");
        }

        if (qStoreLevel != 0) {
            map.put("shopLevel", String.valueOf(qStoreLevel));
        }

        if (qStoreDistance) {
            map.put("distance", "1");

            // latLonPoint is set here, because the distance toggle can only turn on after a fix
            // has arrived.
            map.put("lat", String.valueOf(latLonPoint.getLatitude()));//纬度
            map.put("lng", String.valueOf(latLonPoint.getLongitude()));//经度
        }

        if (qRegionCode != null) {
            map.put("regionCode", qRegionCode);
        }

        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(AppConstant.PageSize));

        mPresenter.getShopList(map);
    }



//############################ name:城市选择器####################################

    private void showPickerView() {
        // The picker is built once and reused. It is given only provinces and cities, so the
        // selected city's region code drives the filter.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String cityName = "";

                    if (options1Items.size() > 0) {
                        options1Items.get(options1).getPickerViewText();
                    }
                    // A province without cities leaves cityName empty.
                    if (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0) {
                        cityName = options2Items.get(options1).get(options2).getPickerViewText();
                    }

                    tvCity.setText(cityName);


                    // A query is issued only when the picked city's region code differs from the
                    // current filter; picking the same city again just resets the label.
                    if (!options2Items.get(options1).get(options2).getRegionCode().equals(qRegionCode)) {

                        qRegionCode = options2Items.get(options1).get(options2).getRegionCode();

                        getQueryData(true);
                    }

                }
            }).setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            pickerView.setPicker(options1Items, options2Items);
        }
        pickerView.show();
    }


    /**
     * Reads the province.json asset and flattens it into the parallel picker lists. For example,
     * two provinces with 3 and 1 cities give options2Items sizes [3, 1].
     */
    private void initJsonData() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(mContext, "province.json");
        List<ProvinceBean> jsonBean = parseData(json);
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<ProvinceBean.CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<ProvinceBean.AreaBean>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                ProvinceBean.CityBean CityBean = jsonBean.get(i).getCityList().get(c);
                cityList.add(CityBean);

                ArrayList<ProvinceBean.AreaBean> city_AreaList = new ArrayList<>();

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getAreaList());

                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Each array element is parsed separately with Gson. Any exception is printed and the
     * provinces parsed so far are returned, so a malformed file yields an empty or shortened
     * picker instead of a crash.
     */
    private ArrayList<ProvinceBean> parseData(String result) {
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

//############################ name:城市选择器####################################

    @Override
    public void cbAreaData(long areaVersion, List<ProvinceBean> provinceBeans) throws JSONException {

    }

    @Override
    public void cbAreaVersion(Object object) {

    }

    /**
     * Both spinners are stopped first, so a null or failed response does not leave the list stuck
     * refreshing.
     */
    @Override
    public void cbDataShopList(BaseResponse<StoreListBean> object) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (object == null) {
            return;
        }
        if (object.isSuccess()) {
            noMoreData = false;
            // Page 1 replaces the list: scroll back to the top if rows exist, then clear before
            // adding the new page.
            if (page == 1) {
                if (dataBeans.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                dataBeans.clear();
            }
            dataBeans.addAll(object.getData().getList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            // With 3 total pages, receiving page 3 sets noMoreData and moves page to 4, so the
            // next load-more is refused in getQueryData.
            if (page >= object.getData().getPages()) {
                noMoreData = true;
            }
            page++;
            // The empty view follows the accumulated list, not just the last page.
            if (dataBeans.size() > 0) {
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Read only by the password popup's cancel handler.
     */
    private String PublishType = "0";

    @Override
    public void cbDataRes(boolean isOrder) {
        // Result of chooseShop: success closes this screen, and failure keeps it open with a
        // message.
        if (isOrder) {
            finish();//关闭自身
        } else {
            showMessage("指定失败 请检查网络");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in getCurrentLocationLatLng.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Location is stopped in onPause and restarted in onStart and onResume.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (null != mLocationClient) {
            mLocationClient.startLocation();//开始定位
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Updates latLonPoint only from fixes with error code 0; failed fixes keep the previous point,
     * which may still be null.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();

                    //获取纬度
                    double latitude = aMapLocation.getLatitude();

                    //获取经度
                    double longitude = aMapLocation.getLongitude();
                    latLonPoint = new LatLonPoint(latitude, longitude);


                    aMapLocation.getAccuracy();//获取精度信息


                }
            }
        }
    };
}
