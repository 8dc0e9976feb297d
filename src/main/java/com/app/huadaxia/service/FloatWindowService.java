/*
 * Shows the app icon in a small overlay window above other apps while the service runs. onCreate
 * checks the overlay permission, sizes the window, places it from the shared window status and
 * adds the view. The touch listener moves the window by rewriting its layout params. On release it
 * either saves the position or, if the finger never passed the touch slop, opens MainActivity.
 * onDestroy removes the view if one was added.
 */
package com.app.huadaxia.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.WindowStatus;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.xlibs.cache.XCache;

/**
 * 悬浮窗：在其他应用之上显示应用图标，可拖动（位置存入 WINDOW_STATUS），点一下回到应用
 */
public class FloatWindowService extends Service {
    private WindowManager windowManager;
    private ImageView floatView;
    private WindowManager.LayoutParams params;

    @Override
    public void onCreate() {
        super.onCreate();
        // Without overlay permission on Android 6 and later, the service stops before anything is
        // created, so floatView stays null and onDestroy skips removal.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // 48 dp converted to pixels, e.g. 144 px at density 3.0.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // Android 8 and later accept only TYPE_APPLICATION_OVERLAY for app overlays, while older
        // versions use TYPE_PHONE. Not focusable, so input still reaches the app beneath;
        // no-limits lets the icon sit partly off screen.
        params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        WindowStatus status = AppLifecyclesImpl.windowStatus;
        // 没拖过时放在屏幕右侧中间
        params.x = status.getmLastX() >= 0 ? (int) status.getmLastX() : getResources().getDisplayMetrics().widthPixels - size;
        params.y = status.getmLastY() >= 0 ? (int) status.getmLastY() : getResources().getDisplayMetrics().heightPixels / 2;
        floatView = new ImageView(this);
        floatView.setImageResource(R.mipmap.ic_launcher);
        floatView.setOnTouchListener(new DragListener());
        windowManager.addView(floatView, params);
    }

    private class DragListener implements android.view.View.OnTouchListener {
        private final int touchSlop = ViewConfiguration.get(FloatWindowService.this).getScaledTouchSlop();
        private float downX, downY;
        private int startX, startY;
        private boolean dragged;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(android.view.View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    dragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    // Once past the slop, dragging stays on for the rest of the gesture, even if
                    // the finger comes back near its start.
                    if (dragged || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        dragged = true;
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(floatView, params);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragged) {
                        AppLifecyclesImpl.windowStatus.setmLastX(params.x);
                        AppLifecyclesImpl.windowStatus.setmLastY(params.y);
                        // The position goes both to the in-memory status that onCreate reads and
                        // to the cache under WINDOW_STATUS.
                        XCache.get(getApplicationContext()).put("WINDOW_STATUS", AppLifecyclesImpl.windowStatus);
                    } else {
                        // A service context needs NEW_TASK to start an activity.
                        startActivity(new Intent(FloatWindowService.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    return true;
            }
            // Other actions, ACTION_CANCEL among them, fall through here, so a cancelled gesture
            // neither saves nor opens the app.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        if (floatView != null) windowManager.removeView(floatView);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
