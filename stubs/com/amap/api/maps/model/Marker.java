// Stands in for the AMap map SDK's Marker: an icon at a point of the map, or pinned to a screen pixel, which can run a TranslateAnimation.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public final class Marker {
    private final AMap map;
    private final View view;
    private final MarkerOptions options;
    private final LatLng position;
    private Point pixel;
    private float zIndex, fraction;
    private Animation animation;
    private Drawable icon;

    public Marker(AMap map, View view, MarkerOptions options, LatLng position) {
        this.map = map;
        this.view = view;
        this.options = options;
        this.position = position;
    }

    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    /** Pins the marker to a screen pixel: it stays there while the map moves. */
    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
        view.invalidate();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        view.invalidate();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * The drawn offset stays at its last fraction once the animation ends, and getPosition still
     * reports the starting point, whereas the SDK moves the marker to the target.
     */
    public void startAnimation() {
        if (animation == null) return;
        ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(animation.duration);
        if (animation.interpolator != null) a.setInterpolator(animation.interpolator);
        a.addUpdateListener(v -> {
            fraction = (float) v.getAnimatedValue();
            view.invalidate();
        });
        a.start();
    }

    public void draw(Canvas canvas) {
        // A marker without an icon is not drawn here, whereas the SDK draws its default pin.
        if (options.icon == null) return;
        if (icon == null) icon = ContextCompat.getDrawable(view.getContext(), options.icon.resId);
        Point p = pixel != null ? new Point(pixel) : map.getProjection().toScreenLocation(position);
        if (animation instanceof TranslateAnimation && fraction != 0) {
            Point t = map.getProjection().toScreenLocation(((TranslateAnimation) animation).target);
            p.offset(Math.round((t.x - p.x) * fraction), Math.round((t.y - p.y) * fraction));
        }
        int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
        int x = Math.round(p.x - options.anchorU * w), y = Math.round(p.y - options.anchorV * h);
        icon.setBounds(x, y, x + w, y + h);
        icon.draw(canvas);
    }
}
