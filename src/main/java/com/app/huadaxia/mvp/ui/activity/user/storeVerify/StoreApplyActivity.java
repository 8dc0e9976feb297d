/*
 * Collects the details of a shop application and, once every check passes, hands the filled
 * StoreApplyBean to UploadDocumentsActivity. The details are contact numbers, owner name, shop
 * name, shop type and grade, province/city/district, street address, house number and map
 * coordinates. Province, city and district options come from a bundled province.json parsed into
 * three index-aligned lists that feed a picker built on first use. Coordinates arrive through
 * onActivityResult, either from the map screen under LOCATE_CODE or from a request-124 result that
 * also carries an address, and submission requires them. When the "bool" extra is true the
 * presenter is asked for the existing shop, and loadShopData refills the fields from it.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.app.huadaxia.R;
import com.app.huadaxia.bean.StoreApplyBean;
import com.app.huadaxia.bean.cityPicker.GetJsonDataUtil;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.di.component.DaggerStoreApplyComponent;
import com.app.huadaxia.mvp.contract.StoreApplyContract;
import com.app.huadaxia.mvp.presenter.StoreApplyPresenter;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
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
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class StoreApplyActivity extends BaseActivity<StoreApplyPresenter> implements StoreApplyContract.View {

    @BindView(R.id.store_apply_cb)
    CheckBox checkBox;
    @BindView(R.id.store_apply_we_chat_check_ll)
    LinearLayout checkLL;
    @BindView(R.id.store_apply_area_tv)
    TextView areaTv;
    @BindView(R.id.store_apply_location_tv)
    TextView locationTv;
    @BindView(R.id.store_apply_shop_type_tv)
    TextView shopTypeTv;
    @BindView(R.id.store_apply_shop_level_tv)
    TextView shopLevelTv;
    @BindView(R.id.store_apply_address_et)
    TextView addressEt;
    @BindView(R.id.store_apply_address_house)
    EditText addressHouse;
    @BindView(R.id.store_apply_phone_et)
    EditText phoneEt;
    @BindView(R.id.store_apply_spare_phone_et)
    EditText sparePhoneEt;
    @BindView(R.id.store_apply_qq_et)
    EditText qqEt;
    @BindView(R.id.store_apply_we_chat_et)
    EditText weChatEt;
    @BindView(R.id.store_apply_shop_name_et)
    EditText shopNameEt;
    @BindView(R.id.store_apply_real_name_et)
    EditText realNameEt;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbar_back;
    @BindView(R.id.iv_tipe_type)
    ImageView iv_tipe_type;
    @BindView(R.id.iv_tipe_grade)
    ImageView iv_tipe_grade;
    @BindView(R.id.store_apply_submit_tv)
    TextView submitTv;
    @BindView(R.id.store_apply_xy_tv)
    TextView xyTv;
    /**
     * Selected shop type index as returned by PopupShopType: -1 means none chosen; loadShopData
     * maps 0, 1 and 2 to flower shop, cake shop and both, and submission sends the value plus one.
     */
    private int shopType = -1;
    /**
     * City name passed to AMapActivity as the search city; it starts at a default and is replaced
     * when an area is picked or shop data loads.
     */
    private String city = "成都市";
    /**
     * Comma-joined province, city and district codes from the picker, e.g. "P,C,D"; the location
     * button refuses to open the map while this is empty.
     */
    private String regionCode = "";
    /**
     * Latitude and longitude are kept as strings; submission is blocked while either is empty, and
     * they are sent as "lng,lat".
     */
    private String lat = "";
    private String lng = "";
    /**
     * Space-separated "province city district" label, also shown in areaTv and sent as the area
     * address.
     */
    private String areaName = "";
    private final int LOCATE_CODE = 123;
    /**
     * Intent extra "type"; when it is "1" the toolbar back button is hidden and onKeyDown swallows
     * the hardware back key.
     */
    private String type;

    private OptionsPickerView pickerView;
    /**
     * options1Items[i] is a province, options2Items[i] its city list and options3Items[i][c] the
     * district list of city c; the picker relies on these three staying index-aligned.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.AreaBean>>> options3Items = new ArrayList<>();
    private StoreApplyBean storeApplyBean = new StoreApplyBean();
    /**
     * Grade ids are the popup's zero-based index plus one, so 1 to 3; 0 means no grade, and
     * picking a new shop type resets both to 0.
     */
    private int cakeId;//蛋糕等级id
    private int flowerId;//花卉等级id
    private boolean isShowLocationDialog = false;
    /**
     * Read from the "bool" extra; when true initData asks the presenter for the existing shop
     * data.
     */
    private boolean isModifyShop = false;

    /**
     * 空格过滤
     */
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // Every space in the insertion, typed or pasted, is dropped. Returning null keeps the
        // input unchanged.
        String text = source.subSequence(start, end).toString();
        if (text.indexOf(' ') >= 0) return text.replace(" ", "");
        return null;
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity bound as the contract view and injects
        // its fields, which supplies the mPresenter used in initData.
        DaggerStoreApplyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons; the returned layout id is what the
        // base class inflates.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_store_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isModifyShop = getIntent().getBooleanExtra("bool", false);
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            toolbar_back.setVisibility(View.INVISIBLE);
        }
        // The address screen needs a city, so areaTv text is split on spaces or commas and its
        // second part, the city in "province city district", is passed along with the current
        // address.
        addressEt.setOnClickListener(view -> {
            if (areaTv.getText() == null || "".equals(areaTv.getText().toString())) {
                showMessage("请选择城市区域");
                return;
            }
            String[] addr = areaTv.getText().toString().split("[ ,]");
            AddressGdActivity.openPage(this, addressEt.getText().toString(), addr[1]);
        });
        // Province data is loaded here, before the area click handler can show a picker; the space
        // filters and click handlers are then attached to the bound views.
        initJsonData();
        initNospaces();
        setOnClick();

        // Checks the shop name only when the field loses focus and only shows a message;
        // submission repeats the same checks and is what actually blocks.
        shopNameEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (shopNameEt.getText().length() > 0 && !StringUtils.validateUserName(shopNameEt.getText().toString())) {
                    showMessage("店铺名不能包含特殊字符，只能输入中文、英文、数字，请修改");
                } else if (shopNameEt.getText().toString().length() > 20) {
                    showMessage("店铺名不能超过20个字符");
                }
            }
        });

        // Existing shop data is requested only in edit mode; otherwise the form starts empty.
        if (isModifyShop) {
            mPresenter.loadShopData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Map result: coordinates arrive as a LatLng under "obj" and are cut to fixed string
        // lengths, e.g. latitude 30.657348123 becomes "30.657348" (9 characters) and longitude
        // 104.0659841 becomes "104.065984" (10 characters).
        if (requestCode == LOCATE_CODE && data != null) {
            LatLng latLng = data.getParcelableExtra("obj");
            if (latLng == null) {
                showMessage("坐标获取失败");
                return;
            }
            lat = String.valueOf(latLng.latitude);
            lng = String.valueOf(latLng.longitude);
            if (lat.length() > 9)
                lat = lat.substring(0, 9);
            if (lng.length() > 10)
                lng = lng.substring(0, 10);
            // Shown longitude first, the same order setLngLat uses at submission and loadShopData
            // expects when splitting.
            xyTv.setText(lng + "," + lat);
            locationTv.setText("重新定位");
        } else if (requestCode == 124 && data != null) {
            addressEt.setText(data.getStringExtra("address"));
            this.lat = data.getStringExtra("lat");
            this.lng = data.getStringExtra("lng");
        }
    }

    private void setOnClick() {
        // The box is read before it is flipped: if it was checked the separate WeChat field is
        // revealed, otherwise the field is cleared and hidden, because a checked box means the
        // mobile number doubles as the WeChat id at submission.
        RxView.clicks(checkLL)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                {
                    if (checkBox.isChecked()) {
                        weChatEt.setVisibility(View.VISIBLE);
                    } else {
                        weChatEt.setText("");
                        weChatEt.setVisibility(View.GONE);
                    }
                    checkBox.setChecked(!checkBox.isChecked());
                });
        RxView.clicks(areaTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    StoreApplyActivity.this.showPickerView();
                });
        /*
         * 定位
         * */
        RxView.clicks(locationTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                {
                    // The map search needs an area, which sets city, and a house number without
                    // special characters; arrangeAddress tidies the house number before it is
                    // passed as the search text.
                    if (StringUtil.isEmpty(regionCode)) {
                        showMessage("请选择所在区域");
                        return;
                    }

                    if (StringUtil.isEmpty(addressHouse.getText().toString())) {
                        showMessage("请输门牌号");
                        return;
                    }
                    if (!StringUtils.checkAddress(addressHouse.getText().toString())) {
                        showMessage("地址不能包含特殊符号");
                        return;
                    }

                    AMapActivity.openPage(this, LOCATE_CODE, city, StringUtils.arrangeAddress(addressHouse.getText().toString()));

                });

        /*
         * 店铺类型
         * */
        RxView.clicks(shopTypeTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .isCenterHorizontal(true)
                        .asCustom(new PopupShopType(mContext, (shopTypeIndex, label) -> {
                            // The chosen index is stored even when the label is "取消" and the text
                            // is cleared; the grade text and both grade ids are wiped so an old
                            // grade cannot outlive a type change.
                            shopTypeTv.setText(TextUtils.equals("取消", label) ? "" : label);
                            shopType = shopTypeIndex;
                            shopLevelTv.setText("");
                            flowerId = 0;
                            cakeId = 0;
                        }))
                        .show()
                );

        /*
         * 店铺等级
         * */
        RxView.clicks(shopLevelTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Grade choices depend on the type, so the popup is refused until a type is
                    // picked.
                    if (shopType < 0) {
                        showMessage("请先选择店铺类型");
                        return;
                    }
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .asCustom(new PopupShopLevel(mContext, shopType, (flowerIndex, cakeIndex) -> {
                                // For the combined type both indices must be present or the choice
                                // is dropped; an index that fails to parse leaves that id as it
                                // was, which after a type change is 0.
                                if (shopType == 2 && ("".equals(flowerIndex) || "".equals(cakeIndex))) {
                                    return;
                                }
                                try {
                                    flowerId = Integer.parseInt(flowerIndex) + 1;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    cakeId = Integer.parseInt(cakeIndex) + 1;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                String level = "";
                                // Example: type 0 with flowerIndex "1" gives flowerId 2 and the
                                // second flower label; for type 2 the two labels are joined with
                                // "+", and an unset side leaves that part empty.
                                if (shopType == 0) {
                                    if (flowerId == 1) {
                                        level = "大众花店";
                                    } else if (flowerId == 2) {
                                        level = "精品花店";
                                    } else if (flowerId == 3) {
                                        level = "高端花店";
                                    }
                                }
                                if (shopType == 1) {
                                    if (cakeId == 1) {
                                        level = "大众蛋糕店";
                                    } else if (cakeId == 2) {
                                        level = "精品蛋糕店";
                                    } else if (cakeId == 3) {
                                        level = "高端蛋糕店";
                                    }
                                }
                                if (shopType == 2) {
                                    String flower = "";
                                    String cake = "";
                                    if (flowerId == 1) {
                                        flower = "大众花店";
                                    } else if (flowerId == 2) {
                                        flower = "精品花店";
                                    } else if (flowerId == 3) {
                                        flower = "高端花店";
                                    }

                                    if (cakeId == 1) {
                                        cake = "大众蛋糕店";
                                    } else if (cakeId == 2) {
                                        cake = "精品蛋糕店";
                                    } else if (cakeId == 3) {
                                        cake = "高端蛋糕店";
                                    }
                                    level = flower + "+" + cake;
                                }
                                shopLevelTv.setText(level);
                            }))
                            .show();
                });

        //提交
        RxView.clicks(submitTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                {
                    // Checks run in order and the first failure shows a message and stops: mobile
                    // number of exactly 11 characters, optional spare number of 11 characters, a
                    // name of at most 20 characters, spare number different from the mobile
                    // number.
                    storeApplyBean.setMobileNumber(phoneEt.getText().toString().trim());
                    if (StringUtil.isEmpty(storeApplyBean.getMobileNumber())
                            || storeApplyBean.getMobileNumber().length() != 11) {
                        showMessage("请输入正确的手机号码");
                        return;
                    }

                    storeApplyBean.setSpareMobileNumber(sparePhoneEt.getText().toString().trim());
                    if (StringUtil.isNotEmpty(storeApplyBean.getSpareMobileNumber())
                            && storeApplyBean.getSpareMobileNumber().length() != 11) {
                        showMessage("请输入正确的备用手机号");
                        return;
                    }

                    storeApplyBean.setRealName(realNameEt.getText().toString().trim());
                    if (StringUtil.isEmpty(storeApplyBean.getRealName())) {
                        showMessage("请输入您的姓名");
                        return;
                    }

                    if (storeApplyBean.getRealName().length() > 20) {
                        showMessage("您输入的姓名太长了（最大20个字符）");
                        return;
                    }
                    // The spare number is a trimmed string here, so an empty spare number passes,
                    // since the mobile number is already known to have 11 characters.
                    if (storeApplyBean.getSpareMobileNumber().equals(storeApplyBean.getMobileNumber())) {
                        showMessage("备用手机号不能和手机号相同");
                        return;
                    }

                    storeApplyBean.setQq(qqEt.getText().toString().trim());

                    // A checked box means the WeChat id is the mobile number, whatever the hidden
                    // field holds.
                    if (checkBox.isChecked()) {
                        storeApplyBean.setWeChat(storeApplyBean.getMobileNumber());
                    } else {
                        storeApplyBean.setWeChat(weChatEt.getText().toString().trim());
                    }

                    // The length check counts the untrimmed text while the stored name is trimmed;
                    // an empty name passes these checks and is caught just below.
                    if (shopNameEt.getText().length() > 0 && !StringUtils.validateUserName(shopNameEt.getText().toString())) {
                        showMessage("店铺名不能包含特殊字符，只能输入中文、英文、数字，请修改");
                        return;
                    } else if (shopNameEt.getText().toString().length() > 20) {
                        showMessage("店铺名不能超过20个字符");
                        return;
                    } else {
                        storeApplyBean.setShopName(shopNameEt.getText().toString().trim());
                    }

                    if (StringUtil.isEmpty(storeApplyBean.getShopName())) {
                        showMessage("请输入店铺名称");
                        return;
                    }

                    // The bean gets the 1-based type (1, 2 or 3) before the -1 check; a failed
                    // attempt sends nothing, and the next attempt overwrites the value.
                    storeApplyBean.setShopType(shopType + 1);
                    if (shopType == -1) {
                        showMessage("请选择店铺类型");
                        return;
                    }
                    storeApplyBean.setCakeLevel(cakeId);
                    storeApplyBean.setFlowerLevel(flowerId);
                    // One grade is enough to pass here; for the combined type, the popup callback
                    // is what requires both indices.
                    if (cakeId == 0 && flowerId == 0) {
                        showMessage("请选择店铺等级");
                        return;
                    }
                    // The area label and code list come from the picker or from loaded shop data.
                    storeApplyBean.setAreaAddress(areaName);
                    storeApplyBean.setArea(regionCode);
                    if (StringUtil.isEmpty(storeApplyBean.getAreaAddress())) {
                        showMessage("请选择地区");
                        return;
                    }

                    // Spaces are stripped from the street address, and below from the house
                    // number, before storing.
                    storeApplyBean.setAddress(addressEt.getText().toString().replaceAll(" ", ""));
                    if (StringUtil.isEmpty(storeApplyBean.getAddress())) {
                        showMessage("请输入街道地址");
                        return;
                    }

                    // Coordinates must come from a map or address result, or from loaded shop
                    // data; typing an address alone never sets them.
                    if (StringUtil.isEmpty(lat) || StringUtil.isEmpty(lng)) {
                        showMessage("请重新输入街道地址");
                        return;
                    }


                    storeApplyBean.setHouse(addressHouse.getText().toString().replaceAll(" ", ""));
                    if (StringUtil.isEmpty(storeApplyBean.getHouse())) {
                        showMessage("请输入门牌号");
                        return;
                    }

                    storeApplyBean.setLngLat(lng + "," + lat);//经度在前，纬度在后

                    // The bean travels to the next screen as the "obj" extra; nothing is sent to
                    // the server from here.
                    Intent intent = new Intent(mContext, UploadDocumentsActivity.class);
                    intent.putExtra("obj", storeApplyBean);
                    launchActivity(intent);

                });

        // Both info icons open WebViewActivity with a fixed page id and the same second argument.
        RxView.clicks(iv_tipe_type)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    WebViewActivity.openPage(mContext, "d199e9bfc4634c2b80f0d3215e017baf", "1");
                });
        RxView.clicks(iv_tipe_grade)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    WebViewActivity.openPage(mContext, "3ecb2382a2fe48419d178aceb9058c34", "1");

                });

    }

    /**
     * The space filter runs before the length limit, so removed spaces never count toward the 11
     * characters of either phone field.
     */
    public void initNospaces() {
        //设置过滤器
        phoneEt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        sparePhoneEt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        qqEt.setFilters(new InputFilter[]{filter});
        weChatEt.setFilters(new InputFilter[]{filter});
        shopNameEt.setFilters(new InputFilter[]{filter});
        addressHouse.setFilters(new InputFilter[]{filter});
    }

    //选择省市区
    private void showPickerView() {// 弹出选择器
        // The picker is built once and reused, so it keeps the lists given at creation; later taps
        // only redisplay it.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String proName = options1Items.size() > 0
                            ? options1Items.get(options1).getPickerViewText() : "";
                    // Each level falls back to an empty name and code when its list is empty; city
                    // and district codes carry their own leading comma, so regionCode reads
                    // "P,C,D", or just "P" when the lower levels are missing.
                    String proCode = options1Items.size() > 0
                            ? options1Items.get(options1).getRegionCode() : "";
                    String cityName = options2Items.size() > 0
                            && options2Items.get(options1).size() > 0
                            ? options2Items.get(options1).get(options2).getPickerViewText() : "";
                    String cityCode = (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0)
                            ? "," + options2Items.get(options1).get(options2).getRegionCode()
                            : "";

                    String districtName = options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0
                            ? options3Items.get(options1).get(options2).get(options3).getPickerViewText()
                            : "";
                    String districtCode = (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0)
                            ? "," + options3Items.get(options1).get(options2).get(options3).getRegionCode()
                            : "";


                    // For these six names the province-level name itself is used as the map search
                    // city; for every other province the city name is.
                    if (proName.equals("北京市") || proName.equals("天津市") || proName.equals("上海市") || proName.equals("重庆市") || proName.equals("香港") || proName.equals("澳门")) {
                        city = proName;
                    } else {
                        city = cityName;
                    }
                    regionCode = proCode + cityCode + districtCode;
                    // Example: province "A", city "B", district "C" give areaName "A B C", which
                    // the address click later splits to take "B".
                    areaName = proName + " " + cityName + " " + districtName;
                    areaTv.setText(areaName);

                }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();


            pickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        pickerView.show();
    }

    /**
     * Each element of the JSON array is parsed into a ProvinceBean with Gson; any exception stops
     * the loop and returns the provinces parsed so far, possibly none.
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

    private void initJsonData() {//解析数据
        // Reads province.json from the assets folder as one string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);

        options1Items = jsonBean;

        // For each province its cities go into options2Items and a copy of each city's district
        // list into options3Items at the same index; both lists are only appended to, so this must
        // run once to stay aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.CityBean> CityList = new ArrayList<>();
            ArrayList<ArrayList<ProvinceBean.AreaBean>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                CityList.add(jsonBean.get(i).getCityList().get(c));  //获取某省下所有城市
                ArrayList<ProvinceBean.AreaBean> AreaList_1 = new ArrayList<>();
                AreaList_1.addAll(jsonBean.get(i).getCityList().get(c).getAreaList());
                Province_AreaList.add(AreaList_1);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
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
    public void showMessage(String message) {
        // A null message is rejected before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent is rejected before the activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loadShopData(BaseResponse<StoreApplyBean> data) {
        // On failure the screen closes; on success the loaded bean replaces the one built here, so
        // any field not re-entered on the form still goes to the next screen.
        if (data.isSuccess()) {
            storeApplyBean = data.getData();
            phoneEt.setText(storeApplyBean.getMobileNumber());
            sparePhoneEt.setText(storeApplyBean.getSpareMobileNumber());
            if (StringUtil.isNotEmpty(storeApplyBean.getQq()))
                qqEt.setText(storeApplyBean.getQq());
            // A stored WeChat id equal to the mobile number is shown as the checked box with the
            // field hidden.
            if (storeApplyBean.getWeChat() != null && storeApplyBean.getWeChat().equals(storeApplyBean.getMobileNumber())) {
                checkBox.setChecked(true);
                weChatEt.setVisibility(View.GONE);
            } else weChatEt.setText(storeApplyBean.getWeChat());

            shopNameEt.setText(storeApplyBean.getShopName());
            realNameEt.setText(storeApplyBean.getRealName());
            // The stored type 1 to 3 becomes the 0 to 2 index used by the popups and the submit
            // step.
            shopType = storeApplyBean.getShopType() - 1;
            city = StringUtils.getCity(storeApplyBean.getAreaAddress());
            switch (shopType) {
                case 0:
                    shopTypeTv.setText("鲜花店");
                    break;
                case 1:
                    shopTypeTv.setText("蛋糕店");
                    break;
                case 2:
                    shopTypeTv.setText("鲜花店+蛋糕店");
                    break;
            }
            cakeId = storeApplyBean.getCakeLevel();
            flowerId = storeApplyBean.getFlowerLevel();
            String level = "";
            // Rebuilds the grade label as the popup does, adding "+" only when a flower label
            // exists, e.g. flowerId 2 and cakeId 1 give the second flower label, "+", then the
            // first cake label.
            if (flowerId > 0) {
                if (flowerId == 1) {
                    level = "大众花店";
                } else if (flowerId == 2) {
                    level = "精品花店";
                } else if (flowerId == 3) {
                    level = "高端花店";
                }
            }
            if (cakeId > 0) {
                if (StringUtil.isNotEmpty(level))
                    level += "+";
                if (cakeId == 1) {
                    level += "大众蛋糕店";
                } else if (cakeId == 2) {
                    level += "精品蛋糕店";
                } else if (cakeId == 3) {
                    level += "高端蛋糕店";
                }
            }
            shopLevelTv.setText(level);

            regionCode = storeApplyBean.getArea();
            areaName = storeApplyBean.getAreaAddress();
            areaTv.setText(areaName);

            // The stored address splits on spaces: the first part fills the street field and the
            // rest are joined without spaces into the house number, e.g. "Main Rd 12" gives "Main"
            // and "Rd12"; with no space both fields get the same text.
            String[] addr = storeApplyBean.getAddress().split(" ");

            addressEt.setText(addr[0]);
            if (addr.length > 1) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1, length = addr.length; i < length; i++) {
                    sb.append(addr[i]);
                }
                addressHouse.setText(sb.toString());
            } else {
                addressHouse.setText(addr[0]);
            }

            /**
             * 重新显示定位完成
             */
            locationTv.setText("重新定位");
            xyTv.setText(storeApplyBean.getLngLat());

            // Stored coordinates are "lng,lat", so the first part is longitude and the second
            // latitude.
            addr = storeApplyBean.getLngLat().split(",");
            lng = addr[0];
            lat = addr[1];

        } else finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With type "1" the back key is consumed, so this screen cannot be left by back
        // navigation.
        if (type.equals("1") && keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
