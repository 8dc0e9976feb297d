// Stands in for the AMap search SDK's PoiSearch: keyword, city and circle search over the shipped place list, answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    /** AMap's code for an unknown failure. */
    private static final int CODE_FAILED = 1900;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, city;
        private int pageSize = 20, pageNum;

        /** The category is not kept: the place list has none. */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        // Unlike the AMap SDK, which sends the search to AMap's servers, this looks the query up
        // in the shipped place list through Places.async, and a null page is reported as code
        // 1900.
        Places.async(() -> {
            List<PoiItem> hits = b == null ? Places.find(q.query, q.city, null, 0, false)
                    : Places.find(q.query, q.city, b.center, b.radius, b.isDistanceSort);
            int from = Math.min(hits.size(), Math.max(0, q.pageNum - 1) * q.pageSize);
            return new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + q.pageSize)));
        }, page -> {
            if (listener != null) listener.onPoiSearched(page == null ? null : new PoiResult(page),
                    page == null ? CODE_FAILED : AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
