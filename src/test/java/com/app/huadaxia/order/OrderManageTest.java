/*
 * Drives order management in MainActivity's second bottom tab against a stub server that is
 * started once for the class. It covers the shop side on vp1 and the placer side on vp2, reached
 * through vXdgl. Tests share the server's orders and balances, so most copy a seeded order to a
 * fresh code with its own address and state. Each money check is taken against a balance read just
 * before the action. Every action ends by checking the stored state on the server and, where money
 * moves, that the balance moved by the exact amount.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.order.ShopUploadOrderPicActivity;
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

/** Order management (bottom tab 订单): the received orders and their delivery, the placed orders: pay, cancel, choose a shop, confirm. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageTest {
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
     * Sets the pager item of vp1 or vp2 in the fragment tagged mHome2Fragment, then lets 1200 ms
     * pass for the page to load. It must run after main(2) has attached that fragment.
     */
    private static void tab(MainActivity main, int pagerId, int position) throws Exception {
        ViewPager vp = main.getSupportFragmentManager().findFragmentByTag("mHome2Fragment").getView().findViewById(pagerId);
        vp.setCurrentItem(position);
        Screens.run(1200);
    }

    /** 下单管理 on one of its tabs (0 待发布, 1 待处理, 2 交易中, 3 售后, 4 待评价). */
    private static View placed(MainActivity main, int position) throws Exception {
        // Tapping vXdgl first brings up the placed orders, whose pager is vp2. The page is then
        // read from that pager under MainActivity's tab 2.
        click(main.findViewById(R.id.vXdgl), R.id.vXdgl);
        tab(main, R.id.vp2, position);
        return page(main, 2, R.id.vp2);
    }

    @Test
    public void deliverAReceivedOrder() throws Exception {
        MainActivity main = main(2);
        // Position 1 of vp1 holds the received orders that are due for delivery.
        tab(main, R.id.vp1, 1);
        View page = page(main, 2, R.id.vp1);
        System.out.println("[trading] " + rows(page));
        View row = row(page, "盐市口 9 号");
        assertEquals("待配送", text(row, R.id.tvStateStr));
        assertTrue(shown(row, R.id.vSendStart) && shown(row, R.id.vUploadGoodsImg) && shown(row, R.id.vPrintOrder));
        assertTrue("four buttons: the courier one goes behind 更多", shown(row, R.id.vMore) && !shown(row, R.id.vThirdparty));

        click(row, R.id.vSendStart);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With no return photo stored, tapping start-delivery does not ask for confirmation. It
        // starts ShopUploadOrderPicActivity with isStartDelivery set. Once a photo path is stored,
        // the same tap asks for confirmation and moves the order to 3/2.
        assertEquals("no return photo yet: the photo screen opens first", ShopUploadOrderPicActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(upload.getBooleanExtra("isStartDelivery", false));

        order(server, "O1004").addProperty("returnFlowerPicture", "upload/x.jpg");
        // Switching to tab 0 and back reloads tab 1, so the row picks up the photo path set on the
        // server. The row must be looked up again after each reload.
        tab(main, R.id.vp1, 0);
        tab(main, R.id.vp1, 1);
        row = row(page(main, 2, R.id.vp1), "盐市口 9 号");
        Screens.run(1100);
        click(row, R.id.vSendStart);
        clickText(popup(), "确定");
        Screens.run(600);
        assertEquals("3/2", state(server, "O1004"));

        tab(main, R.id.vp1, 0);
        tab(main, R.id.vp1, 1);
        row = row(page(main, 2, R.id.vp1), "盐市口 9 号");
        assertEquals("配送中", text(row, R.id.tvStateStr));
        click(row, R.id.vSendComplete);
        clickText(popup(), "确定");
        Screens.run(600);
        assertEquals("3/4", state(server, "O1004"));
    }

    @Test
    public void cancelAPlacedOrder() throws Exception {
        // A copy of O1005 at 2/2, a paid order waiting for a shop, so cancelling it refunds the
        // 188.00 paid.
        copy(server, "O1005", "O2001", "取消路 1 号", 2, 2);
        String before = balance(server, "A10001");
        MainActivity main = main(2);
        View page = placed(main, 1);
        System.out.println("[placed pending] " + rows(page));
        View row = row(page, "取消路 1 号");
        click(row, R.id.vCancel);
        View popup = popup();
        click(popup, R.id.vConfirm);
        // Confirming without a reason only toasts. Checking the second radio and typing a reason
        // then lets the cancel go through.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        RadioGroup rg = popup.findViewById(R.id.mRadioGroup);
        rg.check(rg.getChildAt(1).getId());
        ((EditText) popup.findViewById(R.id.etReason)).setText("客户改期");
        click(popup, R.id.vConfirm);
        Screens.run(600);
        assertEquals("4/3", state(server, "O2001"));
        assertEquals("客户改期", order(server, "O2001").get("cancelReason").getAsString());
        // For example, a balance of 1000.00 before must read 1188.00 after the refund.
        assertEquals("the paid amount comes back", new java.math.BigDecimal(before).add(new java.math.BigDecimal("188.00")).toPlainString(), balance(server, "A10001"));
        assertNull(row(page, "取消路 1 号"));
    }

    @Test
    public void payAnOrderWithTheTradePassword() throws Exception {
        JsonObject o = copy(server, "O1005", "O2002", "支付路 2 号", 2, 1);
        // Removing paid and offers leaves an unpaid order at 2/1, which the row shows as 待支付 with
        // a pay button.
        o.remove("paid");
        o.remove("offers");
        String before = balance(server, "A10001");
        MainActivity main = main(2);
        View page = placed(main, 1);
        View row = row(page, "支付路 2 号");
        assertEquals("待支付", text(row, R.id.tvStateStr));
        // Typing six digits into splitEdit submits on its own, with no confirm tap. A wrong
        // password must toast, leave the order at 2/1 and close the popup.
        click(row, R.id.vPayMoney);
        ((EditText) popup().findViewById(R.id.splitEdit)).setText("000000");
        Screens.run(800);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("2/1", state(server, "O2002"));
        assertNull("the password popup closes", popup());

        Screens.run(1100);
        click(row(page, "支付路 2 号"), R.id.vPayMoney);
        ((EditText) popup().findViewById(R.id.splitEdit)).setText("123456");
        Screens.run(800);
        assertEquals("2/2", state(server, "O2002"));
        // The right password moves the order to 2/2 and takes 188.00 off the balance, for example
        // 1000.00 to 812.00.
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("188.00")).toPlainString(), balance(server, "A10001"));
        assertEquals("待接单", text(row(page, "支付路 2 号"), R.id.tvStateStr));
    }

    @Test
    public void chooseOneOfTheShopsThatOffered() throws Exception {
        // A copy at 2/3 shows 已报价 and lets the placer pick among the shops that offered.
        copy(server, "O1005", "O2003", "报价路 3 号", 2, 3);
        String before = balance(server, "A10001");
        MainActivity main = main(2);
        View row = row(placed(main, 1), "报价路 3 号");
        assertEquals("已报价", text(row, R.id.tvStateStr));
        click(row, R.id.vSelectStore);
        View offers = popup();
        String list = rows(tall(offers.findViewById(R.id.mRecyclerView)));
        assertTrue(list, list.contains("青羊花坊") && list.contains("甜心蛋糕") && list.contains("￥198.0"));
        View sweet = row(offers.findViewById(R.id.mRecyclerView), "甜心蛋糕");
        click(sweet, R.id.vSelect);
        View confirm = popup();
        // Picking the ￥198.0 offer on an order already paid at 188.00 asks for the 10.00
        // difference, shown as ￥10.00.
        assertEquals("￥10.00", text(confirm, R.id.tvAddPrice));
        ((EditText) confirm.findViewById(R.id.etPwd)).setText("123456");
        click(confirm, R.id.vSubmit);
        Screens.run(600);
        assertEquals("3/1", state(server, "O2003"));
        assertEquals("A20002", order(server, "O2003").get("receiptAccountCode").getAsString());
        // setScale(2) keeps two decimals whatever form the stored balance takes: "1000" less TEN
        // gives "990", compared as "990.00", while "1000.00" already gives "990.00".
        assertEquals("the higher offer is charged on top", new java.math.BigDecimal(before).subtract(java.math.BigDecimal.TEN).setScale(2).toPlainString(), balance(server, "A10001"));
    }

    @Test
    public void moveTheTimeOfATimedOutOrder() throws Exception {
        copy(server, "O1005", "O2005", "改时路 5 号", 2, 2).addProperty("deadlineTime", System.currentTimeMillis() - 3600_000L);
        MainActivity main = main(2);
        View row = row(placed(main, 1), "改时路 5 号");
        assertEquals("订单已过期", text(row, R.id.tvStateStr));
        assertTrue("the timed-out order offers 修改时间", shown(row, R.id.vModifyTime));
        click(row, R.id.vModifyTime);
        View calendar = popup();
        ((RadioButton) ((RadioGroup) calendar.findViewById(R.id.rgTime)).getChildAt(2)).setChecked(true);
        // The third radio of rgTime was checked, which stores the 10:00-12:00 slot asserted below.
        // Confirming returns the order to 2/2 with a later deadline.
        click(calendar, R.id.vConfirm);
        Screens.run(600);
        assertEquals("back in the hall", "2/2", state(server, "O2005"));
        assertTrue("a new deadline, at the end of the chosen day", order(server, "O2005").get("deadlineTime").getAsLong() > System.currentTimeMillis() - 3600_000L);
        assertEquals("10:00-12:00", order(server, "O2005").get("sendTimeCode").getAsString());
    }

    @Test
    public void confirmADeliveredOrder() throws Exception {
        // A missing shop balance counts as 0.00. Confirming O1006 on tab 2 must then add 158.00,
        // for example 0.00 becoming "158.00".
        String shop = balance(server, "A20001") == null ? "0.00" : balance(server, "A20001");
        MainActivity main = main(2);
        View row = row(placed(main, 2), "金河路 12 号");
        assertEquals("待确认完成", text(row, R.id.tvStateStr));
        click(row, R.id.vConfirmFinish);
        ((EditText) popup().findViewById(R.id.splitEdit)).setText("123456");
        Screens.run(800);
        assertEquals("4/1", state(server, "O1006"));
        assertEquals("the shop is paid", new java.math.BigDecimal(shop).add(new java.math.BigDecimal("158.00")).toPlainString(), balance(server, "A20001"));
    }

    @Test
    public void flagAnOrder() throws Exception {
        copy(server, "O1004", "O2004", "旗标路 4 号", 3, 1);
        MainActivity main = main(2);
        tab(main, R.id.vp1, 1);
        // Checking rbFlag3 alone stores the flag and closes the popup; this third flag is stored
        // as orderFlag 2.
        click(row(page(main, 2, R.id.vp1), "旗标路 4 号"), R.id.ivFlag);
        ((RadioButton) popup().findViewById(R.id.rbFlag3)).setChecked(true);
        Screens.run(800);
        assertEquals(2, order(server, "O2004").get("orderFlag").getAsInt());
        assertNull(popup());
    }

    @Test
    public void searchAndTheMoreMenuOpenTheirOwnLists() throws Exception {
        MainActivity main = main(2);
        drain();
        // The search button opens a separate activity titled 接单管理, which filters the received
        // orders by order number.
        click(main.findViewById(R.id.vSearch), R.id.vSearch);
        android.app.Activity search = Screens.next();
        assertEquals("接单管理", search.getTitle().toString());
        Screens.run(1200);
        View list = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("HD1004");
        click(list, R.id.tvSearch);
        Screens.run(500);
        String found = rows(list);
        assertTrue(found, found.contains("盐市口 9 号") && !found.contains("书院街 2 号"));

        click(main.findViewById(R.id.vMore), R.id.vMore);
        // The v0 entry of the 更多 popup opens the 已完成 list as its own activity, passing listType 6.
        click(popup(), R.id.v0);
        android.app.Activity done = Screens.next();
        assertEquals("已完成", done.getTitle().toString());
        assertEquals(6, done.getIntent().getIntExtra("listType", 0));
    }
}
