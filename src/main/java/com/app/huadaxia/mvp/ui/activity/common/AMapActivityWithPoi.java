/*
 * Shows a map with a marker pinned at the screen centre, lets the user pick a nearby place, and
 * returns the chosen PoiItem to the caller. Once the map has loaded, the marker is pinned and a
 * location fix is requested. A fix, or a typed address resolved by geocoding, moves the camera.
 * Each finished camera move runs a 1000 m POI search around the new centre and bounces the marker.
 * Search results replace the list's rows, and tapping a row sets result code 321 with the item
 * under "obj" and closes the screen.
 */
package com.app.huadaxia.mvp.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.huadaxia.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.solnevel.mvpframe.utils.Logger;
import com.solnevel.mvpframe.utils.XStatusBar;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AMapActivityWithPoi extends BaseActivity implements AMap.OnCameraChangeListener, AMapLocationListener, LocationSource
{
    @BindView(R.id.etSearchAddress)
    EditText etSearchAddress;
    @BindView(R.id.vSearch)
    View vSearch;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.vLocate)
    View vLocate;
    @BindView(R.id.mMapView)
    MapView mMapView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Adapter over dataPoiItem; POI results are written into that same list and then announced
     * with notifyDataSetChanged.
     */
    CommonAdapter<PoiItem> xRecyclerViewAdapter;

    /**
     * Map controller taken from mMapView in onCreate; every camera move, marker and listener below
     * goes through it.
     */
    AMap aMap;   //声明AMap对象
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Written from each successful location fix; no method shown here reads it.
     */
    private LatLonPoint searchLatlonPoint;//搜寻目标位置经纬度
    private GeocodeSearch geocoderSearch;
    private PoiSearch mPoiSearch;

    /**
     * Backing list shared with xRecyclerViewAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<PoiItem> dataPoiItem = new ArrayList<>();


    /**
     * Marker pinned to a screen pixel; it stays null until the map has loaded, which is why
     * startJumpAnimation checks it.
     */
    private Marker locationMarker; // 选择的点


    //<editor-fold desc="高德地图定位">
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily by startLocate and destroyed and set to null by deactivate, so a later
     * startLocate builds a fresh client.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    //</editor-fold>

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
    /**
     * City used to limit address searches; a successful reverse-geocode result overwrites it.
     */
    private String city = "成都市";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity's lifecycle forwarded; onCreate with the saved state must
        // come before getMap and the other calls below.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Refresh interval of the location dot, in milliseconds.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(6);//定位蓝点展现模式
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnCameraChangeListener(this);
        // This activity is the map's location source: the map hands it a listener through
        // activate, and fixes are pushed back through that listener in onLocationChanged.
        aMap.setLocationSource(this);//设置定位监听
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        // The built-in locate button, rotation, zoom buttons and tilt are turned off; the vLocate
        // view stands in for the locate button.
        mUiSettings.setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示，非必需设置。
        mUiSettings.setRotateGesturesEnabled(false);// 设置地图默认的旋转手势是否可用
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);//设置地图默认的倾斜手势是否可用

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener()
        {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode)
            {
                // Only result code 1000 is handled; other codes, or a result without a formatted
                // address, leave city unchanged.
                if (errorCode == 1000)
                {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        Logger.e("onRegeocodeSearched " + regeocodeResult.getRegeocodeAddress().getFormatAddress());
                        Logger.e("onRegeocodeSearched " + regeocodeResult.getRegeocodeAddress().toString());
                        city = regeocodeResult.getRegeocodeAddress().getCity();

                    }

                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode)
            {
                // Only result code 1000 with at least one address is acted on; any other outcome
                // does nothing beyond returning.
                if (errorCode == 1000)
                {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0)
                    {

                        // The first match decides where the camera goes; the loop below only logs
                        // every match.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        LatLonPoint point = address.getLatLonPoint();
                        Logger.e("onGeocodeSearched " + point.toString());
                        for (int i = 0; i < geocodeResult.getGeocodeAddressList().size(); i++) {
                            GeocodeAddress temp = geocodeResult.getGeocodeAddressList().get(i);
                            Logger.e("onGeocodeSearched " + temp.getFormatAddress() + "," + temp.getLatLonPoint().toString() + "," + temp.getBuilding());
                        }
                        // Moves to zoom 15 with no tilt or bearing; the move ends in
                        // onCameraChangeFinish, which runs the POI search for the new spot.
                        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(point.getLatitude(), point.getLongitude()), 15, 0, 0)));

                    }

                }
            }
        });

        // Pinning the marker needs the map's projection, so it waits for the map to load, and
        // locating starts afterwards.
        aMap.setOnMapLoadedListener(() -> {
            addMarkerInScreenCenter();
            startLocate();

        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewAdapter = new CommonAdapter<PoiItem>(this, R.layout.activity_a_map_item, dataPoiItem)
        {
            @Override
            protected void convert(ViewHolder holder, PoiItem data, int position)
            {
                holder.setText(R.id.tvTitle, data.getTitle());
                holder.setText(R.id.tvDes, data.getSnippet());
                // The listener is set on each bind so it captures the PoiItem for this row; the
                // item goes back under "obj" with result code 321.
                holder.getConvertView().setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("obj", data);
                    setResult(321, intent);
                    finish();

                });
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // White status bar with dark text, so the icons stay visible on the light background.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();//沉浸式的时候设置白色背景黑色字体
        return R.layout.activity_a_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setOnClick();
        // If the device's location service is off, a confirm dialog offers to open the system
        // location settings; cancel only closes it.
        if (!XStatusBar.isLocServiceEnable(this)) {
            new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                    .asConfirm("", "请先开启定位", "取消", "确定",
                            () -> {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }, null, false)
                    .show();
        }


    }

    public void setOnClick()
    {
        // throttleFirst drops further clicks within one second of a handled one, for each of the
        // three views.
        RxView.clicks(vLocate).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Re-enables the location layer that this activity feeds as the map's LocationSource.
            aMap.setMyLocationEnabled(true);
        });
        // vSearch and ivSearch do the same thing: hide the keyboard and geocode the typed text
        // within the current city.
        RxView.clicks(vSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            XStatusBar.hideInput(this);
            geocodeSearch(etSearchAddress.getText().toString(),city);
        });
        RxView.clicks(ivSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            XStatusBar.hideInput(this);
            geocodeSearch(etSearchAddress.getText().toString(),city);
        });
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // mLocationClient may already be null here if deactivate ran in onPause.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
       mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops and destroys the location client on every pause; locating resumes only through a
        // later activate or startLocate.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    //<editor-fold desc="Amap">

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Fires once a camera move settles, whether it came from a drag, a location fix or a geocode
     * result, so each of these refreshes the POI list.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        poiSearch(cameraPosition.target);
        startJumpAnimation();
    }

    public void regeocodeSearch(LatLng latLng) {
        // Reverse-geocodes within a 200 m radius, with coordinates given in the AMap system; the
        // result is handled in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    public void geocodeSearch(String address,String city) {
        // Asynchronous; onGeocodeSearched receives the result and moves the camera.
        GeocodeQuery query = new GeocodeQuery(address, city);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 周边搜索
     * 范围1公里
     * @param latLng
     */
    private void poiSearch(LatLng latLng) {
        // Empty keyword, type and city, so the search is limited only by the circular bound set
        // below; results are capped at 30 from page 0.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码

        // The search object and its listener are built only on the first call; later calls reuse
        // them and just change the bound.
        if (mPoiSearch == null) {
            mPoiSearch = new PoiSearch(this.mContext, query);
            mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    if (rCode == 1000) {
                        for (int i = 0; i < poiResult.getPois().size(); i++) {

                        }
                        // A new result replaces the whole list rather than adding to it.
                        dataPoiItem.clear();
                        dataPoiItem.addAll(poiResult.getPois());
                        xRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
        }
        // Circle of 1000 m around the camera centre.
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude),
                1000, true));//设置周边搜索的中心点以及区域
        mPoiSearch.searchPOIAsyn();//异步搜索
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.e("AmapErr onLocationChanged");
        if (aMapLocation != null) {
            // Error code 0 is success; on failure the error is only logged and the camera stays
            // where it is.
            if (aMapLocation.getErrorCode() == 0) {
                // 定位成功回调信息，设置相关消息
                if (mListener != null) {
                    // Passing the fix on lets the map draw the location dot; it is skipped once
                    // deactivate has cleared mListener.
                    mListener.onLocationChanged(aMapLocation);
                }
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);

                searchLatlonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);

                // Centres on the fix at zoom 15, which in turn triggers onCameraChangeFinish and a
                // POI search around the user's position.
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15, 0, 0)));
                Logger.e("AmapErr 1 " + latLng.toString());
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Logger.e("AmapErr 2 " + errText);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener)
    {
        // Stores the map's listener before starting so the first fix can be passed on.
        mListener = onLocationChangedListener;
        startLocate();
    }

    private void startLocate()
    {
        // Client and options are built once per client lifetime: purpose SignIn, high-accuracy
        // mode, with this activity as the listener.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            // 设置高精度
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
        }
        // Stopping first makes a repeat call restart locating instead of leaving an earlier
        // request running.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();

    }

    @Override
    public void deactivate() {
        mListener = null;
        // Destroys the client as well as stopping it, and the null assignment lets startLocate
        // create a new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 在地图中间添加一个marker
     */
    private void addMarkerInScreenCenter() {
        // Pixel position of the current camera target, which the marker is pinned to.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.circle_red)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Z-index 1 keeps it drawn above markers left at the default.
        locationMarker.setZIndex(1);

        //将该屏幕点设为地图中心点
        aMap.setPointToCenter(screenPosition.x, screenPosition.y);
    }

    /**
     * 屏幕中心marker跳动动画
     */
    public void startJumpAnimation() {

        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            // Lifts the marker 125 dp up the screen and converts that pixel back to a LatLng as
            // the animation's end point; at density 2.0, 125 dp is 250 px.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // Maps time to distance so the marker rises to the top at the halfway point and falls
            // back: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives about 0.067 and 1
            // gives 0.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();

        }
    }

    /**
     * Converts dp to px and rounds to the nearest pixel; 125 dp at density 1.5 gives 187.5 + 0.5,
     * which becomes 188.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
////</editor-fold>
