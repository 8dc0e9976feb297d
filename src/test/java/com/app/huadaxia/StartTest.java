package com.app.huadaxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.SplashActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The start: the launcher's splash counts down, then the five tabs, then the login screen with the privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void splashOpensMainThenLogin() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Screens.run(2000);
        assertNull("the countdown is 3 s", Screens.next());
        Screens.run(1500);

        Activity main = Screens.next();
        assertTrue(main instanceof MainActivity);
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        String[] titles = {"首页", "接单", "订单", "消息", "我的"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        Screens.run(500);
        String home = Screens.text(main.findViewById(R.id.fl_body));
        assertTrue("the home tab shows the server's feature grid", home.contains("诚信计划") && home.contains("更多"));
        assertTrue("and its news", home.contains("花店接单须知"));

        Screens.run(500);
        Activity login = Screens.next();
        assertTrue("no one is logged in", login instanceof LoginActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(((android.widget.TextView) privacy.findViewById(R.id.tv_title)).getText().toString().contains("隐私政策"));
    }
}
