/*
 * Tests the store directory in its two modes, chosen by intent extras. With type "2" and bool
 * false, a shop's button opens the publish form aimed at that shop. With type "1" and an
 * orderCode, the button appoints that shop to an already published order once the trade password
 * is typed. The class shares one stub server, so the second test adds its own copy of an order
 * under a new code and leaves the seeded order as it was.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.app.huadaxia.mvp.ui.activity.order.SelectStoreActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The store directory: ordering from a chosen shop, and appointing a shop for a published order. */
@RunWith(RobolectricTestRunner.class)
public class SelectStoreTest {
    /**
     * Shared by both tests and kept until the class ends.
     */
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
    public void orderFromAChosenShop() throws Exception {
        // Empties the started-activity record so that Screens.next below gets the form this click
        // opens.
        drain();
        Activity a = Robolectric.buildActivity(SelectStoreActivity.class,
                new Intent().putExtra("bool", false).putExtra("type", "2")).setup().get();
        Screens.run(1500);
        View root = a.getWindow().getDecorView();
        String shops = rows(root);
        assertTrue(shops, shops.contains("青羊花坊") && shops.contains("甜心蛋糕"));
        // row finds the card by shop name; vOrderHim is that card's own button.
        click(row(root, "青羊花坊"), R.id.vOrderHim);
        Activity publish = Screens.next();
        assertTrue(publish instanceof PublishOrderActivity);
        // The shop's account code travels in the intent; the form then shows that shop and the 鲜花
        // type with no popup picks.
        assertEquals("A20001", publish.getIntent().getStringExtra("receiptAccountCode"));
        Screens.run(500);
        assertEquals("the publish form is in assign mode for that shop", "青羊花坊", text(publish, R.id.tvStore));
        assertEquals("鲜花", text(publish, R.id.tvOrderType));
    }

    @Test
    public void appointAShopForAPublishedOrder() throws Exception {
        // A copy of O1005 in state 2/2, the state a paid published order reaches in
        // PublishOrderTest.
        copy(server, "O1005", "O2030", "指定路 30 号", 2, 2);
        Activity a = Robolectric.buildActivity(SelectStoreActivity.class,
                new Intent().putExtra("type", "1").putExtra("orderCode", "O2030")).setup().get();
        Screens.run(1500);
        // The logged-in account's own shop: after the password the order must stay at 2/2.
        click(row(a.getWindow().getDecorView(), "花语小店"), R.id.vOrderHim);
        ((EditText) popup().findViewById(R.id.splitEdit)).setText("123456");
        Screens.run(800);
        assertEquals("one's own shop is refused", "2/2", state(server, "O2030"));
        // Closes the popup left open by the refused attempt before another shop is tried.
        ShadowDialog.getLatestDialog().onBackPressed();
        View row = row(a.getWindow().getDecorView(), "甜心蛋糕");
        // In appoint mode the card's button reads 选择店铺.
        assertEquals("选择店铺", text(row, R.id.vOrderHim));
        click(row, R.id.vOrderHim);
        ((EditText) popup().findViewById(R.id.splitEdit)).setText("123456");
        Screens.run(800);
        // Appointed: state 2/4, the chosen shop's account in receiptAccountCode, and the directory
        // closes.
        assertEquals("2/4", state(server, "O2030"));
        assertEquals("A20002", order(server, "O2030").get("receiptAccountCode").getAsString());
        assertTrue(a.isFinishing());
    }
}
