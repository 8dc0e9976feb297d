// Stands in for the AMap search SDK's GeocodeAddress: a found address and its point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class GeocodeAddress {
    private final PoiItem place;

    GeocodeAddress(PoiItem place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.getCityName() + place.getSnippet();
    }

    public LatLonPoint getLatLonPoint() {
        return place.getLatLonPoint();
    }

    public String getBuilding() {
        return place.getTitle();
    }
}
