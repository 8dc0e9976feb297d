/*
 * Runs the order hall tab of MainActivity against a stub server that is started once for the class
 * and shared by its tests, so an order grabbed or refused in one test stays that way. Each test
 * reads the rows of the hall's pages and taps a row's buttons or popups. It then checks the stored
 * order on the server and the row's state text. Where a case needs an order the seed lacks, it
 * copies a seeded one to a fresh code with its own address and state. One test changes a stored
 * order between listing and tapping, so the grab meets an order that is already taken.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The order hall (bottom tab 接单): browse the open orders, grab one, ask for a higher price, the appointed orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderHallTest {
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
    public void browseTheHallAndGrabAnOrder() throws Exception {
        MainActivity main = main(1);
        View page = page(main, 1, R.id.vp1);
        // rows holds the text of the whole page. The hall must list other shops' open orders and
        // leave out both the logged-in account's own order and one appointed to a single shop.
        String rows = rows(page);
        assertTrue("open orders of other shops", rows.contains("红星路 35 号") && rows.contains("人民公园北门"));
        assertFalse("not my own order", rows.contains("草堂路 6 号"));
        assertFalse("not an order appointed to one shop", rows.contains("书院街 2 号"));
        View row = row(page, "红星路 35 号");
        assertEquals("等待接单", ((android.widget.TextView) row.findViewById(R.id.tvStateStr)).getText().toString());
        assertEquals("km from my shop at 春熙路", "0.6", text(row, R.id.tvDistance));
        assertEquals("3.0", text(row(page, "人民公园北门"), R.id.tvDistance));
        click(row, R.id.vAcceptOrder);
        Screens.run(800);
        JsonObject o = order(server, "O1001");
        assertEquals("3/1", state(server, "O1001"));
        assertEquals("A10001", o.get("receiptAccountCode").getAsString());
        assertNull("the grabbed order leaves the hall", row(page, "红星路 35 号"));
    }

    @Test
    public void askForAHigherPrice() throws Exception {
        MainActivity main = main(1);
        View row = row(page(main, 1, R.id.vp1), "人民公园北门");
        click(row, R.id.vReqAddMoney);
        View popup = popup();
        assertNotNull("the price popup", popup);
        // Confirming with no amount only toasts and the popup stays open, which is why the same
        // popup view is filled in and confirmed next.
        click(popup, R.id.vConfirm);
        assertEquals("请输入最终金额", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.etMoney)).setText("250");
        click(popup, R.id.vConfirm);
        Screens.run(800);
        String offers = order(server, "O1002").get("offers").toString();
        assertTrue(offers.contains("A10001"));
        assertEquals("已报价", ((android.widget.TextView) row(page(main, 1, R.id.vp1), "人民公园北门").findViewById(R.id.tvStateStr)).getText().toString());
    }

    @Test
    public void refuseAnAppointedOrder() throws Exception {
        MainActivity main = main(1);
        ViewPager vp = main.getSupportFragmentManager().findFragmentByTag("mHome1Fragment").getView().findViewById(R.id.vp1);
        // Position 3 of vp1 holds the orders appointed to this shop, which offer both accept and
        // refuse.
        vp.setCurrentItem(3);
        Screens.run(1500);
        View page = page(main, 1, R.id.vp1);
        View row = row(page, "书院街 2 号");
        assertTrue(shown(row, R.id.vAcceptOrder) && shown(row, R.id.vRefuseOrder));
        click(row, R.id.vRefuseOrder);
        clickText(popup(), "确定");
        Screens.run(800);
        assertEquals("2/2", state(server, "O1003"));
        // Refusing clears receiptAccountCode as well as returning the order to 2/2.
        assertFalse(order(server, "O1003").has("receiptAccountCode"));
        assertNull(row(page, "书院街 2 号"));
    }

    @Test
    public void anOrderTakenMeanwhileIsRefused() throws Exception {
        // A copy of O1002 at 2/3 gives a hall row that can be grabbed. The row is read first, and
        // then the server copy is changed underneath it to 3/1, taken by A20002.
        JsonObject o = copy(server, "O1002", "O2020", "抢走路 20 号", 2, 3);
        MainActivity main = main(1);
        View row = row(page(main, 1, R.id.vp1), "抢走路 20 号");
        o.addProperty("tradeState", 3);
        o.addProperty("actionState", 1);
        o.addProperty("receiptAccountCode", "A20002");
        drain();
        click(row, R.id.vAcceptOrder);
        Screens.run(500);
        assertEquals("订单已被接走", ShadowToast.getTextOfLatestToast());
        assertEquals("A20002", o.get("receiptAccountCode").getAsString());
        assertNull("only a refusal for who asks leads to the shop's set-up", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Puts O2020 back to 2/3 with no owner, then logs in as a second account that, as the
        // popup shows, has no shop yet. Grabbing then asks to open one, 确定 starts
        // ShopRecordStatusActivity, and the order stays 2/3.
        o.addProperty("tradeState", 2);
        o.addProperty("actionState", 3);
        o.remove("receiptAccountCode");

        Screens.login("13800000002", "654321");
        main = main(1);
        drain();
        click(row(page(main, 1, R.id.vp1), "抢走路 20 号"), R.id.vAcceptOrder);
        Screens.run(500);
        View ask = popup();
        assertTrue(text(ask).contains("当前尚未开通店铺身份，立即开通店铺身份？"));
        clickText(ask, "确定");
        assertEquals(ShopRecordStatusActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2/3", state(server, "O2020"));
    }

    @Test
    public void theGrabTabSortsByDeliveryTime() throws Exception {
        JsonObject later = copy(server, "O1001", "O2010", "排序路 10 号", 2, 2);
        // 86400_000L is one day and 3600_000L one hour in milliseconds. O2010 is delivered three
        // days from now with a deadline 80 hours ahead. O2011 keeps O1001's delivery date and has
        // a creation stamp five hours back.
        later.addProperty("sendDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 3 * 86400_000L)));
        later.addProperty("deadlineTime", System.currentTimeMillis() + 80 * 3600_000L);
        copy(server, "O1001", "O2011", "排序路 11 号", 2, 2).addProperty("createDateStamp", System.currentTimeMillis() - 5 * 3600_000L);
        MainActivity main = main(1);
        // Child 1 of the strip inside mCommonTabLayout is the 抢单 tab; this first tap only selects
        // it.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mCommonTabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        Screens.run(1500);
        assertEquals("the distance filter belongs to this tab", View.VISIBLE, main.findViewById(R.id.vOrderArea).getVisibility());
        String rows = rows(page(main, 1, R.id.vp1));
        assertFalse("orders with offers are not in 抢单", rows.contains("人民公园北门"));
        assertTrue("newest first", rows.indexOf("排序路 10 号") < rows.indexOf("排序路 11 号"));

        // Tapping the already selected tab again opens a sort popup. Its v0 entry sorts by
        // delivery time, which puts O2011, delivered sooner, ahead of O2010.
        tabs.getChildAt(1).performClick();
        Screens.run(300);
        click(popup(), R.id.v0);
        Screens.run(800);
        rows = rows(page(main, 1, R.id.vp1));
        assertTrue("by delivery time", rows.indexOf("排序路 11 号") < rows.indexOf("排序路 10 号"));
    }
}
