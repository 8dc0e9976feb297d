/*
 * Tests the screen of orders that come from outside platforms, opened on a tab picked by the
 * selectType extra. On tab 1 a waiting order can be delivered by the shop itself, which moves it
 * on the server to state 3/1 under the logged-in account and drops it from the list. On tab 3 a
 * published order in state 2/2 shows as 待接单. Both tests share one stub server; the second copies
 * the first test's order and sets the state itself.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.order.ThirdPartyOrderActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Orders from the third-party platforms: the list by state and platform, delivering one with the shop's own staff. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyOrderTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void login() throws Exception {
        Screens.login("13800000001", "123456");
    }

    @Test
    public void deliverAPlatformOrderYourself() throws Exception {
        Activity a = Robolectric.buildActivity(ThirdPartyOrderActivity.class, new Intent().putExtra("selectType", 1)).setup().get();
        Screens.run(1500);
        View root = a.getWindow().getDecorView();
        String labels = text(root);
        assertTrue(labels, labels.contains("美团") && labels.contains("饿了么"));
        View row = row(root, "郁金香 10 枝");
        // Both buttons shown mark an order waiting to be published.
        assertTrue("a platform order waiting to be published", shown(row, R.id.vSelfDistance) && shown(row, R.id.vPublish));
        click(row, R.id.vSelfDistance);
        Screens.run(800);
        // Self-delivered: state 3/1, with the logged-in account A10001 as the receiver.
        assertEquals("3/1", state(server, "O1008"));
        assertEquals("A10001", order(server, "O1008").get("receiptAccountCode").getAsString());
        // row relays out the list and finds no card with this text, so it returns null.
        assertNull("it leaves the 待发布 tab", row(root, "郁金香 10 枝"));
    }

    @Test
    public void aPublishedPlatformOrderIsTrading() throws Exception {
        // copy writes the state itself, so this holds whether or not the other test has already
        // moved O1008.
        copy(server, "O1008", "O2030", "发布路 30 号", 2, 2);
        Activity a = Robolectric.buildActivity(ThirdPartyOrderActivity.class, new Intent().putExtra("selectType", 3)).setup().get();
        Screens.run(1500);
        View row = row(a.getWindow().getDecorView(), "发布路 30 号");
        // A 2/2 order shows 待接单 under the 交易中 tab.
        assertEquals("under 交易中", "待接单", text(row, R.id.tvStateStr));
    }
}
