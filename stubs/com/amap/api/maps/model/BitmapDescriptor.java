// Stands in for the AMap map SDK's BitmapDescriptor: a marker icon, kept as a drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
