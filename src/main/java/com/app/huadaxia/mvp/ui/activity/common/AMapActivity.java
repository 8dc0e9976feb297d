/*
 * Lets the user pick a point by centering a map. On start it geocodes the passed address within
 * the passed city and animates the camera there; the user can then search again, ask for a one-off
 * device fix, or drag the map. Every camera stop reverse-geocodes the new center into locationTv,
 * so the text follows whatever is centered. Searches and location fixes both move the camera
 * through moveTo. The confirm button returns the current camera target, not the displayed text, as
 * the "obj" extra. The MapView needs each lifecycle call this activity forwards.
 */
package com.app.huadaxia.mvp.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.app.huadaxia.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.solnevel.mvpframe.utils.XStatusBar;

import java.util.concurrent.TimeUnit;

/**
 * 地图定位：按城市查地址或定位，拖动地图把中心对准门店，确定后以 "obj" 交回中心点 LatLng
 */
public class AMapActivity extends BaseActivity implements AMap.OnCameraChangeListener, AMapLocationListener, LocationSource {
    @BindView(R.id.etSearchAddress)
    EditText etSearchAddress;
    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.vSearch)
    View vSearch;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.vLocate)
    View vLocate;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.location_tv)
    TextView locationTv;

    /**
     * Obtained from mMapView only after mMapView.onCreate has run; used by the click handlers and
     * by moveTo.
     */
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * City from the launch intent; every forward geocode in search is limited to it.
     */
    private String city;
    /**
     * Set while AMap has this location source active and null after deactivate, so a late fix
     * skips it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;

    /**
     * Starts this screen for a result. The caller reads the chosen LatLng from the "obj" extra in
     * onActivityResult under the same requestCode, and gets no result data if the user leaves
     * without confirming.
     */
    public static void openPage(Activity activity, int requestCode, String city, String address) {
        Intent intent = new Intent(activity, AMapActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Nothing is injected for this screen; every collaborator is created in initData.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // White status bar with dark icons; the returned layout id is the one whose views the
        // @BindView fields refer to.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_a_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The MapView must get onCreate before the map is used, so getMap comes after it.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.setOnCameraChangeListener(this);
        aMap.setLocationSource(this);
        city = getIntent().getStringExtra("city");
        geocodeSearch = new GeocodeSearch(this);
        // Registered before the first search call below, because both geocoding calls are
        // asynchronous and report only through this listener.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
                // Code 1000 with a non-null address is treated as success; any other outcome
                // leaves the previous text shown.
                if (errorCode == 1000 && result.getRegeocodeAddress() != null) {
                    locationTv.setText(result.getRegeocodeAddress().getFormatAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int errorCode) {
                // Only the first match is used. With no match or another code the camera stays
                // where it is and the user is told to drag the map.
                if (errorCode == 1000 && result.getGeocodeAddressList().size() > 0) {
                    LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
                    moveTo(point.getLatitude(), point.getLongitude());
                } else {
                    ArmsUtils.snackbarText("未找到该地址，请拖动地图选择位置");
                }
            }
        });
        // 先在城市里找传来的地址
        etSearchAddress.setText(getIntent().getStringExtra("address"));
        search();
        // throttleFirst keeps the first tap and drops further taps for one second, so double taps
        // do not send duplicate queries or results.
        RxView.clicks(vSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> search());
        RxView.clicks(ivSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> search());
        // Enabling the my-location layer makes AMap call activate, which starts the location
        // client.
        RxView.clicks(vLocate).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> aMap.setMyLocationEnabled(true));
        RxView.clicks(toolbar_right).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            Intent intent = new Intent();
            // Returns whatever is centered at the moment of the tap, even if its reverse geocode
            // has not yet arrived.
            intent.putExtra("obj", aMap.getCameraPosition().target);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void search() {
        // Hides the keyboard, then sends the field's text as a geocode query limited to city; the
        // answer arrives in onGeocodeSearched.
        XStatusBar.hideInput(this);
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(etSearchAddress.getText().toString(), city));
    }

    private void moveTo(double latitude, double longitude) {
        // Zoom 16, no tilt and no rotation. When the animation ends, onCameraChangeFinish
        // reverse-geocodes the new center.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 16, 0, 0)));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs after each camera stop, whether it came from moveTo or a drag. The query is a 200
     * radius around the center in AMap coordinates, and its answer goes to onRegeocodeSearched.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 地图停下后显示中心点的地址
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built once per activation and then reused. deactivate destroys it and
        // nulls the field, so the next activate builds a fresh one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(this);
            // 单次定位
            mLocationClient.setLocationOption(new AMapLocationClientOption()
                    .setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn));
        }
        // Called on every activate, including when an existing client is reused.
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is a successful fix. It goes to AMap's listener for the location marker,
        // and the camera is centered on it; otherwise the error text is shown.
        if (aMapLocation.getErrorCode() == 0) {
            if (mListener != null) {
                mListener.onLocationChanged(aMapLocation);
            }
            moveTo(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        } else {
            ArmsUtils.snackbarText("定位失败，" + aMapLocation.getErrorInfo());
        }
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
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the base class runs its own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
