// Stands in for the AMap search SDK's RegeocodeAddress: the address of the place nearest a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

public class RegeocodeAddress {
    private final PoiItem place;

    RegeocodeAddress(PoiItem place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.getCityName() + place.getSnippet();
    }

    public String getCity() {
        return place.getCityName();
    }

    @Override
    public String toString() {
        return getFormatAddress() + " (" + place.getTitle() + ")";
    }
}
