package com.app.huadaxia;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * Starts the app as the launcher would, against the server stand-in, follows the screens it opens, prints each
 * one's view tree and writes target/screenshots/NAME.png. Run: mvn test -Dtest=LaunchApp [-Dapp.seconds=4]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LaunchApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        android.app.Dialog shown = null;
        for (int i = 0; a != null && i < 5; i++) {
            Screens.run(Long.getLong("app.seconds", 4) * 1000);
            System.out.println("[app] " + a.getClass().getSimpleName() + ": " + Screens.screenshot(a, a.getClass().getSimpleName()));
            Screens.dump(a.getWindow().getDecorView(), 0);
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d != shown) {
                shown = d;
                System.out.println("[app] dialog over " + a.getClass().getSimpleName() + ":");
                Screens.dump(d.getWindow().getDecorView(), 1);
            }
            a = Screens.next();
        }
    }
}
