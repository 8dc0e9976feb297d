/*
 * Collects a shop application (business scope, shop level, phone, shop name, region, detailed
 * address and map coordinates) and submits it through the presenter. initData registers the click
 * handlers and then runs initJsonData, which turns the cached area list into the three nested
 * lists that the region picker in showPickerView reads. A picked region sets city, regionCode and
 * areaName. The locate button needs that region and opens the map page, whose result
 * onActivityResult stores as shortened lat/lng. Choosing a scope clears the level, and the level
 * popup fills flowerId/cakeId. Submit copies all state into mAddShopApplyBean, checks it and calls
 * applyShop, and cbDataBase closes the screen on success.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.app.huadaxia.R;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.di.component.DaggerApplyShopComponent;
import com.app.huadaxia.mvp.contract.ApplyShopContract;
import com.app.huadaxia.mvp.presenter.ApplyShopPresenter;
import com.app.huadaxia.mvp.ui.activity.common.AMapActivity;
import com.app.huadaxia.view.PopupShopLevel;
import com.app.huadaxia.view.PopupShopType;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AreaData;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 申请店铺
 */
public class ApplyShopActivity extends BaseActivity<ApplyShopPresenter> implements ApplyShopContract.View {

    @BindView(R.id.tvJyfw)//经营范围
    TextView tvJyfw;
    @BindView(R.id.tvShopLevel)//店铺等级
    TextView tvShopLevel;
    @BindView(R.id.etMobile)//电话
    EditText etMobile;
    @BindView(R.id.etShopName)//店铺名称
    EditText etShopName;
    @BindView(R.id.tvArea)//所在区域
    TextView tvArea;
    @BindView(R.id.etShopAddress)//详细地址
    EditText etShopAddress;
    @BindView(R.id.tvLatLng)//定位
    TextView tvLatLng;
    @BindView(R.id.btn)//提交
    View btn;


    /**
     * First picker column. initJsonData replaces this empty list with the cached province list
     * object itself.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Second column: entry i holds the cities of province i, so its indexes match options1Items.
     */
    private ArrayList<ArrayList<ProvinceBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Third column, indexed [province][city]: each entry is the area list of that city.
     */
    private ArrayList<ArrayList<ArrayList<ProvinceBean.AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Built on the first showPickerView call and reused afterwards, so the lists bound then stay
     * bound.
     */
    OptionsPickerView pickerView;

    /**
     * Set in the same picker callback as regionCode. The locate button needs a non-empty
     * regionCode, so it passes the picked city rather than this default.
     */
    private String city = "成都市";
    /**
     * Comma-joined codes of province, city and area. It stays empty until a region is picked,
     * which blocks both locating and submitting.
     */
    private String regionCode = "";

    /**
     * Kept as strings, shortened in onActivityResult, and empty until a map result arrives. Both
     * are set together, so submit checks only lat.
     */
    private String lat = "", lng = "";
    /**
     * Province, city and area names joined by commas, e.g. "四川省,成都市,锦江区".
     */
    private String areaName = "";
    private String address = "";

    /**
     * One bean is reused for every submit. Each submit click reassigns all of its fields.
     */
    AddShopApplyBean mAddShopApplyBean = new AddShopApplyBean();
    /**
     * Request code for the map page; onActivityResult only handles results carrying it.
     */
    final int LOCATE_CODE = 123;
    /**
     * -1 means no scope has been chosen. The level code shows flower labels for 0, cake labels for
     * 1, and both for 2.
     */
    private int shopType = -1;
    /**
     * Level ids are the popup index plus one, kept as strings. Both are reset to empty whenever
     * the scope changes.
     */
    private String flowerId = "";
    private String cakeId = "";

    /**
     * Builds the Dagger component from the app component and this view, then injects it; this
     * supplies the mPresenter that submit calls.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerApplyShopComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets a white status bar with dark icons and returns the layout that the base activity
     * inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_apply_shop;
    }

    /**
     * Handlers are registered first. The picker lists are filled here before any click can run,
     * because clicks are handled on the same main thread after this returns.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        //解析数据
        initJsonData();
    }

    @Override
    public void showLoading() {
        CommonUtils.showAppLoading(this);
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    /**
     * Fails fast on a null message, then shows it as a snackbar.
     */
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

    /**
     * Only a locate result that has data is handled. The coordinates arrive as a LatLng extra
     * under "obj".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == LOCATE_CODE && data != null) {//定位结果
            LatLng obj = data.getParcelableExtra("obj");
            if(obj == null) {
                showMessage("坐标获取失败");
                return;
            }
            lat = String.valueOf(obj.latitude);
            lng = String.valueOf(obj.longitude);
            // Shortens the text form, e.g. "30.6598628" (10 chars) becomes "30.659862", and
            // "104.0633717" (11 chars) becomes "104.063371".
            if(lat.length() > 9) lat = lat.substring(0, 9);
            if(lng.length() > 10) lng = lng.substring(0, 10);
            tvLatLng.setText(lat+","+lng);
        }
    }

    /**
     * Each click stream keeps only the first click in any one-second window, so double taps do not
     * open two pages or submit twice.
     */
    public void setOnClick() {
        //定位
        RxView.clicks(tvLatLng)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The map page needs the city, and the city is only set together with the
                    // region.
                    if(StringUtil.isEmpty(regionCode)) {
                        showMessage("请选择所在区域");
                        return;
                    }
                    // Sends the city and the current address text. The result comes back to
                    // onActivityResult under LOCATE_CODE.
                    AMapActivity.openPage(this, LOCATE_CODE, city, etShopAddress.getText().toString());
                });

        //提交
        RxView.clicks(btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Each level id is copied to the bean, and an empty id clears the bean's
                    // earlier value.
                    if(StringUtil.isNotEmpty(flowerId)) {
                        mAddShopApplyBean.shopLevel = flowerId;
                    } else {
                        mAddShopApplyBean.shopLevel = null;
                    }
                    if(StringUtil.isNotEmpty(cakeId)) {
                        mAddShopApplyBean.cakeShopLevel = cakeId;
                    } else {
                        mAddShopApplyBean.cakeShopLevel = null;
                    }
                    // Fields are copied before the checks, so the bean reflects the form even when
                    // a check stops the submit.
                    mAddShopApplyBean.shopName = etShopName.getText().toString().trim();
                    mAddShopApplyBean.mobileNumber = etMobile.getText().toString().trim();
                    mAddShopApplyBean.areaName = areaName;
                    mAddShopApplyBean.address = etShopAddress.getText().toString().trim();
                    mAddShopApplyBean.regionCodes = regionCode;
                    mAddShopApplyBean.lng = lng;
                    mAddShopApplyBean.lat = lat;

                    // Checks run in order: scope, level, phone, name, region, address,
                    // coordinates. The first failure shows its message and ends this click.
                    if(shopType < 0) {
                        showMessage("请选择经营范围");
                        return;
                    }
                    // Passes when either level id is set, since a flower-only or cake-only scope
                    // fills just one.
                    if(StringUtil.isEmpty(flowerId) && StringUtil.isEmpty(cakeId)) {
                        showMessage("请选择店铺等级");
                        return;
                    }
                    if(StringUtil.isEmpty(mAddShopApplyBean.mobileNumber)) {
                        showMessage("请输入电话号码");
                        return;
                    }
                    if(StringUtil.isEmpty(mAddShopApplyBean.shopName)) {
                        showMessage("请输入店铺名称");
                        return;
                    }
                    if(StringUtil.isEmpty(mAddShopApplyBean.regionCodes)) {
                        showMessage("请选择所在区域");
                        return;
                    }
                    if(StringUtil.isEmpty(mAddShopApplyBean.address)) {
                        showMessage("请输入详细地址");
                        return;
                    }
                    if(StringUtil.isEmpty(mAddShopApplyBean.lat)) {
                        showMessage("请定位坐标");
                        return;
                    }
                    // The server reply comes back through cbDataBase.
                    mPresenter.applyShop(mAddShopApplyBean);
                });
        //选择所在区域
        RxView.clicks(tvArea)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showPickerView());
        //经营范围
        RxView.clicks(tvJyfw)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Scope popup. Its callback shows the label, or clears the text when the label
                    // is "取消", and stores the given type even in that case.
                    new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .isCenterHorizontal(true)
                        .asCustom(new PopupShopType(mContext, (shopType, label) -> {
                            tvJyfw.setText(TextUtils.equals("取消", label) ? "" : label);
                            this.shopType = shopType;
                            // Level ids depend on the scope, so a new scope clears the shown level
                            // and both ids.
                            tvShopLevel.setText("");
                            flowerId = "";
                            cakeId = "";
                        })).show();
                });
        //店铺等级
        RxView.clicks(tvShopLevel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The level popup is built for the current shopType, so it cannot open before
                    // a scope is chosen.
                    if(shopType < 0) {
                        showMessage("请选择经营范围");
                        return;
                    }

                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .asCustom(new PopupShopLevel(mContext, shopType, (flowerLevel, cakeLevel) -> {
                                // shopType here is the activity field. For the combined scope, a
                                // choice missing either level is ignored and the earlier ids are
                                // kept.
                                if(shopType == 2) {
                                    if("".equals(flowerLevel) || "".equals(cakeLevel)) {
                                        return;
                                    }
                                }
                                // Turns a popup index into an id, e.g. "0" gives "1". A value that
                                // is not a number, such as "", leaves the id unchanged; after a
                                // scope reset, the unused level stays empty.
                                try {
                                    flowerId = String.valueOf(Integer.parseInt(flowerLevel) + 1);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    cakeId = String.valueOf(Integer.parseInt(cakeLevel) + 1);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // The label is built from the ids. An id outside 1–3 adds no name
                                // for that level.
                                String shopLevel = "";
                                //花级别
                                if(shopType == 0) {
                                    switch (flowerId) {
                                        case "1":
                                            shopLevel = "大众花店";
                                            break;
                                        case "2":
                                            shopLevel = "精品花店";
                                            break;
                                        case "3":
                                            shopLevel = "高端花店";
                                            break;
                                    }
                                }
                                //蛋糕级别
                                if(shopType == 1) {
                                    switch (cakeId) {
                                        case "1":
                                            shopLevel = "大众蛋糕店";
                                            break;
                                        case "2":
                                            shopLevel = "精品蛋糕店";
                                            break;
                                        case "3":
                                            shopLevel = "高端蛋糕店";
                                            break;
                                    }
                                }
                                // Combined scope joins both names with "+": flowerId "2" and
                                // cakeId "3" give "精品花店+高端蛋糕店".
                                if(shopType == 2) {
                                    switch (flowerId) {
                                        case "1":
                                            shopLevel = "大众花店";
                                            break;
                                        case "2":
                                            shopLevel = "精品花店";
                                            break;
                                        case "3":
                                            shopLevel = "高端花店";
                                            break;
                                    }
                                    shopLevel += "+";
                                    switch (cakeId) {
                                        case "1":
                                            shopLevel += "大众蛋糕店";
                                            break;
                                        case "2":
                                            shopLevel += "精品蛋糕店";
                                            break;
                                        case "3":
                                            shopLevel += "高端蛋糕店";
                                            break;
                                    }
                                }
                                tvShopLevel.setText(shopLevel);
                            })).show();
                });
    }

    /**
     * On success, shows the server message and closes the page. Otherwise nothing is done here and
     * the form stays as it was.
     */
    @Override
    public void cbDataBase(BaseResponse data) {
        if(data.isSuccess()) {
            showMessage(data.getMsg());
            finish();
        }
    }

    /**
     * Request body for applyShop, filled by the submit handler. A null level field means that
     * level was not chosen.
     */
    public static class AddShopApplyBean {
        public String shopName;
        public String mobileNumber;
        public String regionCodes;
        public String areaName;
        public String address;
        public String lng;
        public String lat;
        public String shopLevel;
        public String cakeShopLevel;

        @Override
        public String toString() {
            return "AddShopApplyBean{" +
                    "shopName='" + shopName + '\'' +
                    ", mobileNumber='" + mobileNumber + '\'' +
                    ", regionCodes='" + regionCodes + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", address='" + address + '\'' +
                    ", lng='" + lng + '\'' +
                    ", lat='" + lat + '\'' +
                    ", shopLevel='" + shopLevel + '\'' +
                    ", cakeShopLevel='" + cakeShopLevel + '\'' +
                    '}';
        }
    }

    /**
     * 弹出省市区的选择框
     */
    private void showPickerView() { // 弹出选择器
        // Built once with its select listener. Later calls only show the picker again.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(ApplyShopActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String opt1tx = options1Items.size() > 0
                            ? options1Items.get(options1).getPickerViewText() : "";
                    // Each level gives a name and a code. The size checks turn missing lower
                    // levels into empty strings. Every code after the first starts with a comma so
                    // the codes can be joined directly.
                    String opt2tx = options1Items.size() > 0 ? options1Items.get(options1).getRegionCode() : "";

                    String opt3tx = (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0)
                            ? options2Items.get(options1).get(options2).getPickerViewText() : "";
                    String opt4tx = (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0)
                            ? "," + options2Items.get(options1).get(options2).getRegionCode() : "";

                    // The area name is taken only when the picked city has at least one area.
                    String opt5tx = (options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0)
                            ? options3Items.get(options1).get(options2).get(options3).getPickerViewText() : "";

                    String opt6tx = (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0)
                            ? "," + options3Items.get(options1).get(options2).get(options3).getRegionCode() : "";

                    //直辖市及港澳以省级名称作为城市
                    if(opt1tx.equals("北京市") ||
                            opt1tx.equals("天津市") ||
                            opt1tx.equals("上海市") ||
                            opt1tx.equals("重庆市") ||
                            opt1tx.equals("香港") ||
                            opt1tx.equals("澳门")
                    ){
                        // For these, the province name becomes the city sent to the map page. For
                        // any other province, the second-level name is used.
                        city = opt1tx;
                    }else{
                        city = opt3tx;
                    }

                    // E.g. codes A, ",B", ",C" give "A,B,C". If the lower levels are empty, only
                    // the province code remains.
                    regionCode = opt2tx  + opt4tx + opt6tx;
                    areaName = opt1tx + ',' + opt3tx +','+opt5tx;

                    // The display text joins the names without separators, unlike areaName.
                    String tx = opt1tx + opt3tx +opt5tx;
                    tvArea.setText(tx);

                }
            }).setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            // Binds the lists once, when the picker is first built. initJsonData must have filled
            // them before then.
            pickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        pickerView.show();
    }

    /**
     * Reads the area list cached under "AREA_INFO". Provinces are used as they are; cities and
     * their area lists are copied into the parallel second and third columns.
     */
    private void initJsonData() {//解析数据

        AreaData data = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
        List<ProvinceBean> jsonBean = data.getAreaInfoData();

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                ProvinceBean.CityBean cityName = jsonBean.get(i).getCityList().get(c);
                cityList.add(cityName);//添加城市
                ArrayList<ProvinceBean.AreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Each city's areas are copied into a new list, so the picker column does not
                // share the cached list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getAreaList());

                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses JSON array text into provinces, one Gson call per element. Any exception stops
     * parsing and returns the entries read so far, or an empty list.
     */
    private ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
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
