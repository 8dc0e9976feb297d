// Stands in for the AMap map SDK's MarkerOptions.
package com.amap.api.maps.model;

public final class MarkerOptions {
    float anchorU = .5f, anchorV = 1f;
    BitmapDescriptor icon;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
