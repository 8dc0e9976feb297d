// Stands in for the AMap search service's data: a small place list (places.json beside this class) and the matching over it.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

public final class Places {
    private static List<PoiItem> all;

    private Places() {
    }

    private static synchronized List<PoiItem> all() throws Exception {
        if (all == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                in.transferTo(out);
            }
            JSONArray a = new JSONArray(out.toString(StandardCharsets.UTF_8.name()));
            List<PoiItem> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                list.add(new PoiItem(o.getString("name"), o.getString("address"), o.getString("city"),
                        new LatLonPoint(o.getDouble("lat"), o.getDouble("lng"))));
            }
            all = list;
        }
        return all;
    }

    /**
     * Places whose name or address holds the keyword, in the city (either name may hold the other, "成都" or
     * "成都市"), and within radius metres of center when one is given; nearest first when sorted.
     */
    public static List<PoiItem> find(String keyword, String city, LatLonPoint center, double radius, boolean nearestFirst) throws Exception {
        List<PoiItem> hits = new ArrayList<>();
        for (PoiItem p : all()) {
            boolean word = keyword == null || keyword.isEmpty() || p.getTitle().contains(keyword) || p.getSnippet().contains(keyword);
            boolean inCity = city == null || city.isEmpty() || p.getCityName().contains(city) || city.contains(p.getCityName());
            if (word && inCity && (center == null || distance(center, p.getLatLonPoint()) <= radius)) hits.add(p);
        }
        if (center != null && nearestFirst) hits.sort(Comparator.comparingDouble(p -> distance(center, p.getLatLonPoint())));
        return hits;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Searches off the main thread and answers on it, as the service does; a failed search answers null. */
    public static <T> void async(Callable<T> work, Consumer<T> answer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            T result = null;
            try {
                result = work.call();
            } catch (Exception e) {
                Log.w("AMapSearch", "search failed", e);
            }
            T r = result;
            main.post(() -> answer.accept(r));
        }).start();
    }
}
