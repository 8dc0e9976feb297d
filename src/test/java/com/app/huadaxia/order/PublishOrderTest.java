/*
 * Drives the publish-order form end to end against one stub server shared by the class, logging in
 * before each test. The test fills the form piece by piece and presses submit at each stage,
 * checking the toast for the first missing or bad field and that a refused submit adds no order.
 * After a valid submit it finds the new order on the server by its address and checks the stored
 * fields. It then types the trade password into the payment popup and checks the order's state,
 * the wallet balance and that the form closes with RESULT_OK. The answer helper stands in for the
 * picker screens, handing their result straight to onActivityResult.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Publishing an order to the hall: the form, its checks, then paying it with the trade password. */
@RunWith(RobolectricTestRunner.class)
public class PublishOrderTest {
    /**
     * Started once before the class and stopped after it, so orders added here stay on it for any
     * later test of the class.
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

    /**
     * setText goes through the field's text watchers as typing would, so the form reacts to the
     * value.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view, then answers with result as the screen it opens would. The form opens those screens with
     * startActivityIfNeeded, which Robolectric does not record, so the answer goes to onActivityResult with the
     * form's request code.
     */
    private static void answer(Activity a, int id, int requestCode, Intent result) throws Exception {
        click(a.getWindow().getDecorView(), id);
        // onActivityResult is protected, hence reflection with setAccessible; invoke still
        // dispatches to the form's own override.
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, requestCode, Activity.RESULT_OK, result);
        Screens.run(200);
    }

    @Test
    public void publishAnOrderAndPayIt() throws Exception {
        // Empties the record of started activities before the form opens.
        drain();
        PublishOrderActivity a = Robolectric.buildActivity(PublishOrderActivity.class).setup().get();
        Screens.run(1000);
        View root = a.getWindow().getDecorView();
        // The hint carries the logged-in account's balance; paying 199 below leaves 1000.00 - 199
        // = 801.00.
        assertEquals("可用余额：1000.00", ((EditText) a.findViewById(R.id.etMoney)).getHint().toString());

        click(root, R.id.tvTime);
        View calendar = popup();
        RadioGroup slots = calendar.findViewById(R.id.rgTime);
        assertEquals("the server's time slots for today", 6, slots.getChildCount());
        ((RadioButton) slots.getChildAt(2)).setChecked(true);
        click(calendar, R.id.vConfirm);
        assertTrue(text(a, R.id.tvTime).endsWith("10:00-12:00"));

        // 124 here and 125 for the goods below are the request codes the form's onActivityResult
        // is handed.
        answer(a, R.id.tvAddress, 124, new Intent().putExtra("regionCode", "330000,330100,330106")   // a district of the picker's list
                .putExtra("tvAreaStr", "浙江省,杭州市,西湖区").putExtra("address", "文三路 90 号"));
        type(a, R.id.etReceiveName, "刘女士");
        type(a, R.id.etReceivePhone, "13711119999");
        // Goods come back as the form's own OrderInfo under the "obj" extra; its material text is
        // checked on the server order later.
        PublishOrderActivity.OrderInfo goods = new PublishOrderActivity.OrderInfo();
        goods.setAmount("2");
        goods.setFlowerMaterial("白玫瑰 33 枝");
        goods.setPicCacheKey("k1");
        goods.setOrderPictures("upload/k1.jpg");
        answer(a, R.id.vGoodsInfo, 125, new Intent().putExtra("obj", goods));

        // Address, receiver and goods are filled but no shop level is chosen yet, so submit is
        // refused with a toast.
        click(root, R.id.btn);
        assertEquals("请选择店铺等级", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tvOrderType);
        clickText(popup(), "鲜花");
        click(root, R.id.tvStore);
        clickText(popup(), "精品鲜花");
        Screens.run(1100);
        click(root, R.id.btn);
        assertEquals("请输入订单金额", ShadowToast.getTextOfLatestToast());
        // Count taken before the refused submits, to show they add no order to the server.
        int orders = server.list("orders").size();
        type(a, R.id.etMoney, "0");
        Screens.run(1100);
        click(root, R.id.btn);
        // An amount of zero is refused by the form too, not only an empty one.
        assertEquals("订单金额需大于0", ShadowToast.getTextOfLatestToast());
        assertEquals("a refused order is not kept", orders, server.list("orders").size());
        type(a, R.id.etMoney, "199");
        Screens.run(1100);
        click(root, R.id.btn);
        // The valid submit creates the unpaid order and opens the password popup used below.
        Screens.run(500);

        JsonObject placed = null;
        // The address is unique to this test; if several orders matched, the last one would be
        // kept.
        for (JsonElement e : server.list("orders"))
            if ("文三路 90 号".equals(e.getAsJsonObject().get("address").getAsString())) placed = e.getAsJsonObject();
        assertNotNull("the order is on the server, waiting for payment", placed);
        // Created but unpaid: trade state 2, action state 1.
        assertEquals("2/1", placed.get("tradeState").getAsInt() + "/" + placed.get("actionState").getAsInt());
        assertEquals("白玫瑰 33 枝", placed.get("flowerMaterial").getAsString());
        assertEquals("浙江省,杭州市,西湖区", placed.get("area").getAsString());
        // The popup picks 精品鲜花 and 鲜花 are stored as receiptLevel 2 and goodsType 1.
        assertEquals(2, placed.get("receiptLevel").getAsInt());
        assertEquals(1, placed.get("goodsType").getAsInt());

        ((EditText) popup().findViewById(R.id.splitEdit)).setText("123456");
        // Six digits in the password field submit the payment with no further click.
        Screens.run(1000);
        // placed is not fetched again, so this check relies on the server updating that same
        // object in place.
        assertEquals("paid, it goes to the hall", "2/2", placed.get("tradeState").getAsInt() + "/" + placed.get("actionState").getAsInt());
        assertEquals("801.00", balance(server, "A10001"));
        // On payment the form finishes and hands RESULT_OK to whichever screen opened it.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
