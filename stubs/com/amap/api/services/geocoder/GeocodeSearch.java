// Stands in for the AMap search SDK's GeocodeSearch: address to point and point to address over the shipped place list, answered on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /** AMap's code for an unknown failure. */
    private static final int CODE_FAILED = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored: searches read only the shipped place list, where the SDK's
     * GeocodeSearch uses the context to reach its online service.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Places.async(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            for (PoiItem p : Places.find(query.locationName, query.city, null, 0, false)) found.add(new GeocodeAddress(p));
            return new GeocodeResult(found);
        }, r -> {
            if (listener != null) listener.onGeocodeSearched(r, r == null ? CODE_FAILED : AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Places.async(() -> {
            List<PoiItem> near = Places.find("", "", query.point, query.radius, true);
            return new RegeocodeResult(near.isEmpty() ? null : new RegeocodeAddress(near.get(0)));
        }, r -> {
            if (listener != null) listener.onRegeocodeSearched(r, r == null ? CODE_FAILED : AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
