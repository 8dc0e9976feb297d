// Stands in for the AMap search SDK's RegeocodeResult.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    /** Null when no known place lies within the query's radius. */
    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
