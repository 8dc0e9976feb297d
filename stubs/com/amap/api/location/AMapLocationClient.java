// Stands in for the AMap location SDK's AMapLocationClient: positions come from Android's LocationManager, on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener updates = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(12, "缺少定位权限");
            return;
        }
        List<String> providers = new ArrayList<>();
        if (option.mode == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) providers.add(LocationManager.NETWORK_PROVIDER);
        if (providers.isEmpty()) {
            fail(13, "定位服务未开启");
            return;
        }
        Location last = null;
        for (String p : providers) {
            Location l = manager.getLastKnownLocation(p);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
        }
        if (last != null) {
            Location fix = last;
            main.post(() -> deliver(fix));
            if (option.purpose == AMapLocationClientOption.AMapLocationPurpose.SignIn) return;
        }
        for (String p : providers) manager.requestLocationUpdates(p, option.interval, 0, updates, Looper.getMainLooper());
    }

    private void deliver(Location fix) {
        if (option.purpose == AMapLocationClientOption.AMapLocationPurpose.SignIn) stopLocation();
        if (listener != null) listener.onLocationChanged(new AMapLocation(fix));
    }

    private void fail(int code, String info) {
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(new AMapLocation(code, info));
        });
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
