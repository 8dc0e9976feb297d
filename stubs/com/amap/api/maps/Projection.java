// Stands in for the AMap map SDK's Projection: Web Mercator between coordinates and the map view's pixels.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng p) {
        double[] t = world(map.camera.target), w = world(p);
        Point c = map.centerPoint();
        return new Point((int) Math.round(c.x + w[0] - t[0]), (int) Math.round(c.y + w[1] - t[1]));
    }

    public LatLng fromScreenLocation(Point p) {
        double[] t = world(map.camera.target);
        Point c = map.centerPoint();
        double s = size(), x = t[0] + p.x - c.x, y = t[1] + p.y - c.y;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / s)))), x / s * 360 - 180);
    }

    /** The world's width in pixels at the camera's zoom. */
    private double size() {
        return 256 * Math.pow(2, map.camera.zoom);
    }

    private double[] world(LatLng p) {
        double s = size(), sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * s, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * s};
    }
}
