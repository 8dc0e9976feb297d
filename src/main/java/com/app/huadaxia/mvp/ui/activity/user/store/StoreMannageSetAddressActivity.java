/*
 * Edits an address in one of two modes, chosen by the "bool" extra. In store mode (the default),
 * the submit button checks the region and address parts, then hands the region codes, region text,
 * address and any known coordinates to the presenter. In receipt mode it returns the region code,
 * region text and detailed address to the caller through setResult. A three-level
 * province/city/district picker sets the region, and its lists are built from the province.json
 * asset. When nothing is cached under "AREA_INFO", the presenter first fetches the area version
 * and then the area data, and caches them before the lists are built.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.apkfuns.logutils.LogUtils;
import com.app.huadaxia.R;
import com.app.huadaxia.bean.StoreInfoBean;
import com.app.huadaxia.bean.cityPicker.GetJsonDataUtil;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.di.component.DaggerStroreMannageSetAdressComponent;
import com.app.huadaxia.mvp.contract.StroreMannageSetAdressContract;
import com.app.huadaxia.mvp.presenter.StroreMannageSetAdressPresenter;
import com.app.huadaxia.mvp.ui.activity.common.AMapActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.AddressGdActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AreaData;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class StoreMannageSetAddressActivity extends BaseActivity<StroreMannageSetAdressPresenter> implements StroreMannageSetAdressContract.View {


    private GeocodeSearch geocoderSearch;

    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.etHouse)
    EditText etHouse;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.vLocate)
    View vLocate;
    @BindView(R.id.vEditTips)
    View vEditTips;
    @BindView(R.id.btn)
    View btn;
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.vAddress)
    View vAddress;
    @BindView(R.id.lHouse)
    TextView lHouse;


    /**
     * Coordinates are kept as strings, and "0" means unknown; the submit handler sends them only
     * when both are non-empty and neither is "0".
     */
    private String lat = "0";
    private String lng = "0";
    /**
     * 选择地址得到省市区Code信息
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the districts of city c; initJsonData fills both.
     */
    private ArrayList<ArrayList<ProvinceBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.AreaBean>>> options3Items = new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * Short city name passed to the map screen; it is set from the "areaAddress" extra and again
     * by the picker.
     */
    private String city = "";
    /**
     * True for store-address mode, false for receipt-address mode; it decides both the layout and
     * what the submit button does.
     */
    private boolean isSetStoreAddress = true;

    /**
     * Comma-joined region codes, for example codes A, B and C become "A,B,C"; it comes from the
     * "area" extra or from the picker.
     */
    private String area = "";


    //去空格
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        String text = source.subSequence(start, end).toString();
        if (text.indexOf(' ') >= 0) return text.replace(" ", "");
        return null;
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStroreMannageSetAdressComponent //如找不到该类,请编译一下项目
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
        return R.layout.activity_strore_mannage_set_adress;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isSetStoreAddress = getIntent().getBooleanExtra("bool", true);
        area = getIntent().getStringExtra("area");
        city = getIntent().getStringExtra("areaAddress");
        // The full region text is shown before getCity shortens it into the city field.
        tvArea.setText(city == null ? "" : city);
        city = StringUtils.getCity(city);
        String add = getIntent().getStringExtra("address");
        if (!isSetStoreAddress) {
            setTitle("收货地址");
            etHouse.setHint("请填写详细的收货地址");
            etHouse.setText(add);
            lHouse.setText("详细地址");
        } else {
            String lngLat = getIntent().getStringExtra("lngLat");
            locationTv.setText(lngLat);
            if (StringUtil.isNotEmpty(add)) {
                // The first space-separated token goes to etAddress and the remaining tokens are
                // joined without spaces into etHouse, so "Road1 Bldg 3" gives "Road1" and "Bldg3";
                // a single token is put in both fields.
                String[] adds = add.split(" ");
                etAddress.setText(adds[0]);
                if (adds.length > 1) {
                    StringBuilder str = new StringBuilder();
                    for (int i = 1, length = adds.length; i < length; i++) {
                        str.append(adds[i]);
                    }
                    etHouse.setText(str.toString());
                } else {
                    etHouse.setText(adds[0]);
                }
            }
            // Expected format is "lng,lat" and a missing value becomes "0,0"; without a comma,
            // index 1 throws, which leaves lat at "0", so coordinates are not sent on submit.
            lngLat = StringUtil.isEmpty(lngLat) ? "0,0" : lngLat;
            try {
                lng = lngLat.split(",")[0];
                lat = lngLat.split(",")[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        etAddress.setOnClickListener((v) -> {
            // The region text must contain a space, because split(" ")[1] takes its city part to
            // pass to the address search.
            if (StringUtil.isEmpty(tvArea.getText().toString()) || !tvArea.getText().toString().contains(" ")) {
                showMessage("请选择所在城市区域");
                return;
            }
            AddressGdActivity.openPage(this, etAddress.getText().toString(), tvArea.getText().toString().split(" ")[1]);
        });
        vEditTips.setVisibility(isSetStoreAddress ? View.VISIBLE : View.GONE);
        vAddress.setVisibility(isSetStoreAddress ? View.VISIBLE : View.GONE);
        setOnClick();
        initNospaces();
        // Only a missing cache entry triggers the network fetch; cbAreaData builds the picker
        // lists once it has the data.
        if (XCache.get(this).getAsObject("AREA_INFO") == null) {
            mPresenter.getAreaVersion();
        } else {
            initJsonData();
        }
    }

    /**
     * 禁止输入空格
     */
    public void initNospaces() {
        // Only etAddress gets the filter; spaces in etHouse are stripped when the form is
        // submitted.
        etAddress.setFilters(new InputFilter[]{filter});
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
        finish();
    }

    public void setOnClick() {
        // throttleFirst drops further taps within one second, so a double tap cannot send two
        // updates.
        RxView.clicks(btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (isSetStoreAddress) {
                StoreMannageActivity.UpdateShopParam p = new StoreMannageActivity.UpdateShopParam();
                p.area = area;
                p.areaAddress = tvArea.getText().toString();
                // Both parts lose their spaces and are joined by a single space, which matches the
                // split in initData, so reopening the screen puts each part back in its own field.
                String str = etAddress.getText().toString().replaceAll(" ", "");
                String monStr = etHouse.getText().toString().replaceAll(" ", "");
                p.address = (str + " " + monStr).trim();
                if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lng) && !"0".equals(lat) && !"0".equals(lng)) {
                    p.lat = lat;
                    p.lng = lng;
                }
                // Checks run in order region, street address, house number, and only the first
                // missing one is reported.
                if (StringUtil.isEmpty(p.area)) {
                    showMessage("请选择所在区域");
                } else if (StringUtil.isEmpty(str)) {
                    showMessage("请输入详细地址");
                } else if (StringUtil.isEmpty(monStr)) {
                    showMessage("请输入门牌号");
                } else {
                    mPresenter.updateShopIndexNameOrArea(p);
                }
            } else {
                // Receipt mode does no validation and returns the raw etHouse text.
                Intent intent = new Intent();
                intent.putExtra("regionCode", area);
                intent.putExtra("tvAreaStr", tvArea.getText().toString());
                intent.putExtra("address", etHouse.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        RxView.clicks(tvArea).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showPickerView();
        });
        RxView.clicks(vLocate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // A region must be chosen before the map opens, since city is derived from it.
            if (StringUtil.isEmpty(tvArea.getText().toString().trim())) {
                showMessage("请选择所在区域");
                return;
            }
            AMapActivity.openPage(this, LOCATE_CODE, city, etAddress.getText().toString().trim());
        });
    }

    /**
     * Request code for the map screen; onActivityResult also handles 124, which carries the
     * address, lat and lng extras.
     */
    private final int LOCATE_CODE = 123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null data is applied.
        if (requestCode == LOCATE_CODE && null != data) {
            LatLng latLng = data.getParcelableExtra("obj");
            if (null != latLng) {
                lat = String.valueOf(latLng.latitude);
                lng = String.valueOf(latLng.longitude);
            } else {
                showMessage("坐标获取失败");
            }
            return;
        } else if (requestCode == 124 && null != data) {
            etAddress.setText(data.getStringExtra("address"));
            // These extras are stored as given, and a missing extra sets the field to null, which
            // the submit handler then treats as no coordinates.
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            return;
        }
    }

    private void showPickerView() {// 弹出条件选择器
        // The picker is built once and then reused; if data loads later, initJsonData pushes it
        // into the existing picker.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {//条件选择器初始化
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Each level falls back to "" while the lists are empty, so a selection made
                    // before the data loads yields blank names.
                    String provinceText = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                    String cityText = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(option2).getPickerViewText() : "";
                    // The text is built as "province city district" separated by spaces, and the
                    // address and locate handlers rely on that format.
                    String tx = provinceText
                            + " " + cityText
                            + " " + ((options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) ? options3Items.get(options1).get(option2).get(options3).getPickerViewText() : "");
                    //得到地址区域编号格式 xxxx,xxxx,xxxx
                    String areaCode = (options1Items.size() > 0 ? options1Items.get(options1).getRegionCode() : "")
                            + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? "," + options2Items.get(options1).get(option2).getRegionCode() : "")
                            + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0 ? "," + options3Items.get(options1).get(option2).get(options3).getRegionCode() : "");
                    // For the listed municipalities and special regions the province name serves
                    // as the city; otherwise the second-level name is used.
                    if (provinceText.equals("北京市") || provinceText.equals("天津市") || provinceText.equals("上海市") || provinceText.equals("重庆市") || provinceText.equals("香港") || provinceText.equals("澳门")) {
                        city = provinceText;
                    } else {
                        city = cityText;
                    }
                    area = areaCode;
                    tvArea.setText(tx);
                }
            }).setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            pickerView.setPicker(options1Items, options2Items, options3Items);//设置数据
        }
        pickerView.show();
    }

    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Each province adds exactly one entry to both options2Items and options3Items, so index i
        // stays aligned across all three lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCityList().get(c));//添加城市
                ArrayList<ProvinceBean.AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getAreaList());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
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
        // A picker that already exists is given the new lists so that it shows them.
        if (pickerView != null) {
            pickerView.setPicker(options1Items, options2Items, options3Items);
        }
    }


    /**
     * Each array element is mapped to a ProvinceBean; on any parse error, the entries parsed
     * before it are returned, possibly none.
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

    @Override
    public void cbDataBase(BaseResponse<StoreInfoBean> data) {
        // The screen closes only on success; on failure the form stays open for another attempt.
        if (data.isSuccess()) {
            finish();
        }
    }

    @Override
    public void cbAreaVersion(Object data) {
        if (StringUtil.isEmpty(data.toString())) {
            ToastUtils.show("未能获取到省市区信息");
        } else {
            AreaData info = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
            // The version arrives as a Gson number (Double), so 3.0 becomes version 3 before the
            // area data is requested.
            long version = ((Double) data).longValue();

            mPresenter.getAreaInfo(version);
        }
    }

    @Override
    public void cbAreaData(long version, List<ProvinceBean> data) throws JSONException {
        // A null or empty list only shows a toast; otherwise the version and list are stored under
        // "AREA_INFO", which skips the fetch next time, and the picker lists are built.
        if (data == null||data.size()==0) {
            ToastUtils.show("未能获取到省市区信息");
        } else {
            AreaData info = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
            if (info == null) {
                info = new AreaData();
            }
            info.setAreaVersion(version);
            info.setAreaInfoData(data);
            XCache.get(this).put("AREA_INFO", info);
            LogUtils.d(info);
            initJsonData();
        }
    }

}
