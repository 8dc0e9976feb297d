// Stands in for the AMap map SDK's AMap: holds the camera, markers and my-location of a MapView and calls the app's listeners.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    Location myLocation;
    boolean loaded;
    private Point center;
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The location dot is always drawn where the location source puts it, whatever the style. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        setMyLocationEnabled(myLocationEnabled);
    }

    /** Enabling (again) asks the location source for positions; disabling stops it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> {
                myLocation = location;
                view.invalidate();
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (loaded) listener.onMapLoaded();
    }

    void onLoaded() {
        loaded = true;
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    /**
     * Each marker is placed at the camera target at the time it is added, because these
     * MarkerOptions carry no position, whereas the SDK takes it from MarkerOptions.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, view, options, camera.target);
        markers.add(m);
        view.invalidate();
        return m;
    }

    /**
     * Jumps at once and reports the change as finished within this call, whereas the SDK's
     * animateCamera moves the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update.position, true);
    }

    void moveCamera(CameraPosition position, boolean finished) {
        camera = position;
        view.invalidate();
        if (cameraListener == null) return;
        cameraListener.onCameraChange(position);
        if (finished) cameraListener.onCameraChangeFinish(position);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** The screen point where the camera target is shown (the view's middle until set). */
    public void setPointToCenter(int x, int y) {
        center = new Point(x, y);
        view.invalidate();
    }

    Point centerPoint() {
        return center != null ? center : new Point(view.getWidth() / 2, view.getHeight() / 2);
    }

    void destroy() {
        if (myLocationEnabled && locationSource != null) locationSource.deactivate();
        markers.clear();
    }
}
