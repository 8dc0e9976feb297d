// Stands in for the AMap map SDK's MyLocationStyle. The map draws one kind of location dot, fed by the app's LocationSource, so these settings change nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle interval(long millis) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
