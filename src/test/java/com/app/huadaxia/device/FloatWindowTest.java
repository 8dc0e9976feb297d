/*
 * Tests the floating-window service through Robolectric's shadow window manager. The view the
 * service adds is read back, its layout params give its position, and touch events built here drag
 * or tap it. Before each test the static window status is replaced and the overlay permission is
 * granted. One test drags the window, re-runs the application lifecycle's onCreate to check that
 * the login and the position come back from the cache, and then taps the window. The other checks
 * that, without the permission, the service shows nothing and stops, and that the splash screen
 * either switches a saved window off or restarts the service.
 */
package com.app.huadaxia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.app.huadaxia.Screens;
import com.app.huadaxia.bean.WindowStatus;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.SplashActivity;
import com.app.huadaxia.service.FloatWindowService;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.xlibs.cache.XCache;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.StubServer;

/** The floating window: shown over other apps, dragged and remembered across a restart, a tap opens the app. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // The window status is static, so each test gets a fresh one instead of a position left
        // over from another test.
        AppLifecyclesImpl.windowStatus = new WindowStatus();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Starts the service and returns the view it put on the screen, or null. */
    private static View show(ServiceController<FloatWindowService> service) {
        WindowManager wm = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // The most recently added view is taken, so a view left by an earlier service does not
        // hide the current one.
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    private static WindowManager.LayoutParams at(View v) {
        return (WindowManager.LayoutParams) v.getLayoutParams();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same and metaState is 0; the event is recycled
        // after dispatch because obtain takes it from a pool.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void theWindowIsDraggedAndKeepsItsPlaceAfterARestart() throws Exception {
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class).create();
        View icon = show(service);
        assertNotNull(icon);
        int width = app.getResources().getDisplayMetrics().widthPixels, height = app.getResources().getDisplayMetrics().heightPixels;
        // For example, on a 320-pixel-wide screen with a 60-pixel icon, x starts at 260.
        assertEquals("first shown at the right edge", width - at(icon).width, at(icon).x);
        assertEquals(height / 2, at(icon).y);

        float x0 = at(icon).x + 10, y0 = at(icon).y + 10;
        touch(icon, MotionEvent.ACTION_DOWN, x0, y0);
        touch(icon, MotionEvent.ACTION_MOVE, x0 - 200, y0 + 150);
        touch(icon, MotionEvent.ACTION_UP, x0 - 200, y0 + 150);
        // The drag moves by -200 and +150, so the window lands at its start plus that offset,
        // which is 260 - 200 = 60 in the example above.
        int x = width - at(icon).width - 200, y = height / 2 + 150;
        assertEquals(x, at(icon).x);
        assertEquals(y, at(icon).y);
        assertNull("a drag opens nothing", shadowOf(app).getNextStartedActivity());
        service.destroy();

        // The app starts again: the merchant and the position come back from the cache.
        String token = Screens.login("13800000001", "123456").getAccessToken();
        // Clearing both statics and calling onCreate again mimics a new process, so whatever comes
        // back must have been read from the cache.
        AppLifecyclesImpl.loginBean = null;
        AppLifecyclesImpl.windowStatus = new WindowStatus();
        new AppLifecyclesImpl().onCreate(app);
        assertEquals(token, AppLifecyclesImpl.loginBean.getAccessToken());
        assertEquals(x, (int) AppLifecyclesImpl.windowStatus.getmLastX());
        icon = show(Robolectric.buildService(FloatWindowService.class).create());
        assertEquals(x, at(icon).x);
        assertEquals(y, at(icon).y);

        // A tap opens the app.
        touch(icon, MotionEvent.ACTION_DOWN, x + 10, y + 10);
        // A down and an up 1 pixel apart count as a tap, not a drag.
        touch(icon, MotionEvent.ACTION_UP, x + 11, y + 10);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // An activity started from a service needs FLAG_ACTIVITY_NEW_TASK, since there is no
        // calling task to start it in.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutTheOverlayPermissionNothingShows() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class).create();
        assertNull(show(service));
        // Without the permission, the service stops itself rather than staying up with no window.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // The splash restarts a window that was on, unless the permission has gone: then it is switched off.
        AppLifecyclesImpl.windowStatus.setShow(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("当前无悬浮窗权限，请授权", ShadowToast.getTextOfLatestToast());
        // The saved status under the XCache key WINDOW_STATUS is switched off, and the service is
        // not started.
        assertFalse(((WindowStatus) XCache.get(app).getAsObject("WINDOW_STATUS")).isShow());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        AppLifecyclesImpl.windowStatus.setShow(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
