// Stands in for the AMap map SDK's MapView: a plain view drawing a grid that pans with the camera, the markers, the location dot and a centre mark.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle state) {
        LatLng target = state == null ? null : state.getParcelable("amap_target");
        if (target != null) map.camera = new CameraPosition(target, state.getFloat("amap_zoom"), 0, 0);
    }

    public void onSaveInstanceState(Bundle out) {
        out.putParcelable("amap_target", map.camera.target);
        out.putFloat("amap_zoom", map.camera.zoom);
    }

    /** Nothing runs in the background between pause and resume. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!map.loaded && w > 0 && h > 0) post(map::onLoaded);
    }

    /** Dragging pans the map; lifting the finger ends the camera change. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // There is no pinch zoom or rotation here, unlike the SDK's map: every touch pans by its
        // first pointer only.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            Point c = map.centerPoint();
            LatLng target = map.getProjection().fromScreenLocation(new Point(c.x - (int) (e.getX() - lastX), c.y - (int) (e.getY() - lastY)));
            map.moveCamera(new CameraPosition(target, map.camera.zoom, 0, 0), false);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            map.moveCamera(map.camera, true);
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float dp = getResources().getDisplayMetrics().density, step = 64 * dp;
        canvas.drawColor(0xFFF2EFE9);
        paint.setColor(0xFFDDD8CF);
        paint.setStrokeWidth(dp);
        Point origin = map.getProjection().toScreenLocation(new LatLng(0, 0));
        for (float x = ((origin.x % step) + step) % step; x < w; x += step) canvas.drawLine(x, 0, x, h, paint);
        for (float y = ((origin.y % step) + step) % step; y < h; y += step) canvas.drawLine(0, y, w, y, paint);
        if (map.myLocation != null) {
            Point p = map.getProjection().toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(0xFF3B8BEA);
            canvas.drawCircle(p.x, p.y, 6 * dp, paint);
        }
        List<Marker> markers = new ArrayList<>(map.markers);
        markers.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker m : markers) m.draw(canvas);
        Point c = map.centerPoint();
        paint.setColor(0xFF666666);
        canvas.drawLine(c.x - 8 * dp, c.y, c.x + 8 * dp, c.y, paint);
        canvas.drawLine(c.x, c.y - 8 * dp, c.x, c.y + 8 * dp, paint);
    }
}
