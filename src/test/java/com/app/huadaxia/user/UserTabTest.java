/*
 * Drives the tab at index 4 of MainActivity's tab layout under Robolectric, against the test
 * server where merchant A10001 is logged in, and checks what the tab shows and which activities
 * its taps start. Each test calls openTab, which launches a new MainActivity, selects the tab,
 * waits for the server replies and empties the queue of started activities, so started()
 * afterwards returns only intents from later taps. Tests change orders or merchant records on the
 * server and put the merchant record back, since one server serves the whole class. receivingList
 * reads the order tab's current page to check where a counter tap led.
 */
package com.app.huadaxia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.DetailShowActivityActivity;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.order.ThirdPartyOrderActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.mvp.ui.activity.user.SincerityLogActivity;
import com.app.huadaxia.mvp.ui.activity.user.CashOutActivity;
import com.app.huadaxia.mvp.ui.activity.user.ChargeActivity;
import com.app.huadaxia.mvp.ui.activity.user.DealDetailActivity;
import com.app.huadaxia.mvp.ui.activity.user.EarnestMoneyActivity;
import com.app.huadaxia.mvp.ui.activity.user.apply.ApplyLogActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SettingActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.StoreApplyActivity;
import com.app.huadaxia.mvp.ui.activity.user.transfer.TransferAccountActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "我的" tab (UserFragment in MainActivity): the shop's profile, order counters, receiving volume and entries. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends UserTestBase {
    /**
     * Root view of the fragment tagged mHome4Fragment, set by openTab; text and tapTab look views
     * up only inside it, so they need openTab first.
     */
    private View tab;
    private MainActivity main;

    /**
     * Every call builds a new MainActivity, so a test can call it again after changing the
     * merchant record and see the tab load the new values.
     */
    private void openTab() throws Exception {
        main = open(MainActivity.class, null);
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab layout's first child holds the tab views; index 4 is the tab whose fragment is
        // looked up below by tag.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(4));
        // Gives the fragment's server calls time to answer before its views are read.
        Screens.run(1000);
        tab = main.getSupportFragmentManager().findFragmentByTag("mHome4Fragment").getView();
        // Drops what MainActivity started while it came up, so the test's started() calls see only
        // intents from its own taps.
        dropStarted();
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if no view
     * with that id is inside the tab.
     */
    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private void tapTab(int id) throws Exception {
        tap(tab.findViewById(id));
    }

    /** The texts of the 接单管理 list that the order tab shows. */
    private String receivingList() {
        // Reads the page the ViewPager of mHome2Fragment shows now, so the result reflects
        // whichever page the last counter tap selected.
        ViewPager vp = main.getSupportFragmentManager().findFragmentByTag("mHome2Fragment").getView().findViewById(R.id.vp1);
        RecyclerView rv = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.mRecyclerView);
        // Lays the list out 100000 pixels tall so the RecyclerView binds every row, not just a
        // screen's worth; without it an order further down could be missing from the text.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return Screens.text(rv);
    }

    @Test
    public void showsProfileBalanceAndOrderCounts() throws Exception {
        // Copies third-party order O1008 under a new code with trade and action state 2, giving
        // the third-party 交易中 counter one order; if O1008 is not on the server, published stays
        // null and the next line throws.
        JsonObject published = null;
        for (JsonElement e : server.list("orders"))
            if ("O1008".equals(e.getAsJsonObject().get("orderCode").getAsString())) published = e.getAsJsonObject().deepCopy();
        published.addProperty("orderCode", "O9008");
        published.addProperty("tradeState", 2);
        published.addProperty("actionState", 2);
        server.list("orders").add(published);
        openTab();
        // The message is the tab's whole text, so a failure shows everything on screen.
        assertEquals(Screens.text(tab), "花语小店", text(R.id.tvUserName));
        assertEquals("the score the sincerity log counts", "诚信值100", text(R.id.tvSincerity));
        assertEquals("精品鲜花店", text(R.id.tvShopLevel));
        assertEquals("少量接单", text(R.id.tvBusinessStatus));
        assertTrue(text(R.id.tv_accountDetail).startsWith("可用余额:￥1000.00"));
        assertEquals("the seeded shop passed, no bond yet", "未缴纳", text(R.id.tvLjrz));
        assertEquals("您的客服-王芳", text(R.id.tv_customerName));
        // The service button dials: the started intent's data is a tel URI with the assigned
        // contact's number.
        tapTab(R.id.vBtn);
        assertEquals("tel:13900000101", started().getData().toString());
        // 接单管理: O1003 waits for me to accept, O1004 waits for delivery
        assertEquals("待接单", text(R.id.tv11));
        assertEquals("1", text(R.id.tv1));
        assertEquals("1", text(R.id.tv2));
        assertEquals("0", text(R.id.tv5));
        // Tapping a counter switches MainActivity to the order tab on a matching page;
        // receivingList finds the order there by its address.
        tapTab(R.id.v11);
        assertTrue("待接单 opens 待处理, which holds them", receivingList().contains("书院街 2 号"));
        tapTab(R.id.v12);
        assertTrue("待配送 opens 交易中", receivingList().contains("盐市口 9 号"));
        // 下单管理: O1005 waits for a shop, O1006 is trading, O1007 waits for my review; O1008 is a third-party order
        tapTab(R.id.vXdgl);
        // After vXdgl the label tv11 changes and the counters are recounted, now from the orders
        // listed in the comment above.
        assertEquals("待发布", text(R.id.tv11));
        assertEquals("0", text(R.id.tv1));
        assertEquals("1", text(R.id.tv2));
        assertEquals("1", text(R.id.tv3));
        assertEquals("1", text(R.id.tv5));
        // O1008 counts under the first third-party counter; O9008, copied from it with both states
        // at 2, counts under the third.
        assertEquals("1", text(R.id.tvThirdParty1));
        assertEquals("O9008 is published: 交易中", "1", text(R.id.tvThirdParty3));
    }

    @Test
    public void changeReceivingVolume() throws Exception {
        openTab();
        // vOrderNum opens a dialog of volume choices; the chosen one is written to the merchant's
        // businessStatus on the server and the label follows: 大量接单 is "2", 暂不接单 is "0".
        tapTab(R.id.vOrderNum);
        tapInDialog("大量接单");
        assertEquals("2", merchant("13800000001").get("businessStatus").getAsString());
        assertEquals("大量接单", text(R.id.tvBusinessStatus));
        tapTab(R.id.vOrderNum);
        tapInDialog("暂不接单");
        assertEquals("0", merchant("13800000001").get("businessStatus").getAsString());
        assertEquals("暂不接单", text(R.id.tvBusinessStatus));
        // Puts back "1", the 少量接单 that showsProfileBalanceAndOrderCounts expects, since the
        // merchant record outlives this test.
        merchant("13800000001").addProperty("businessStatus", "1");
    }

    @Test
    public void cashOutAndBondNeedAnAuditedShop() throws Exception {
        openTab();
        // With the audited merchant, 提现 opens CashOutActivity with the balance as the "str" extra,
        // and the bond entry opens EarnestMoneyActivity.
        tapTab(R.id.v_tixian);
        Intent i = started();
        assertEquals(CashOutActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1000.00", i.getStringExtra("str"));
        tapTab(R.id.v_money);
        assertEquals(EarnestMoneyActivity.class.getName(), started().getComponent().getClassName());

        // isAudit 0 leaves the shop unaudited; openTab runs again so a fresh MainActivity loads
        // the record, and finally puts back 2 for later tests.
        merchant("13800000001").addProperty("isAudit", 0);
        try {
            openTab();
            assertEquals("not yet audited", "立即认证", text(R.id.tvLjrz));
            tapTab(R.id.v_tixian);
            i = started();
            assertEquals(StoreApplyActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("0", i.getStringExtra("type"));
            tapTab(R.id.v_money);
            assertEquals(StoreApplyActivity.class.getName(), started().getComponent().getClassName());
        } finally {
            merchant("13800000001").addProperty("isAudit", 2);
        }
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        openTab();
        // ids and screens are parallel arrays: a tap on ids[k] must start screens[k], so a new
        // entry needs a pair at the same index in both.
        int[] ids = {R.id.tv_accountDetail, R.id.v_zz, R.id.v_sqjl, R.id.ivSettingBig, R.id.v_charge, R.id.vThirdParty3};
        Class<?>[] screens = {DealDetailActivity.class, TransferAccountActivity.class, ApplyLogActivity.class,
                SettingActivity.class, ChargeActivity.class, ThirdPartyOrderActivity.class};
        for (int k = 0; k < ids.length; k++) {
            tapTab(ids[k]);
            Intent i = started();
            assertEquals(screens[k].getName(), i.getComponent().getClassName());
            // Of these entries, only the 充值 screen gets the balance as "str", and only the
            // third-party screen gets selectType 3.
            if (screens[k] == ChargeActivity.class) assertEquals("1000.00", i.getStringExtra("str"));
            if (screens[k] == ThirdPartyOrderActivity.class) assertEquals(3, i.getIntExtra("selectType", 0));
        }
    }

    @Test
    public void sincerityLogCountsFinishedOrders() throws Exception {
        // Placed by A20001, received by A10001 and with trade state "4" and action state "2", this
        // order counts once for A10001: the score goes from 100 to 101 and the log holds exactly
        // this one +1 row.
        JsonObject done = new JsonObject();
        done.addProperty("orderCode", "O9001");
        done.addProperty("accountCode", "A20001");
        done.addProperty("receiptAccountCode", "A10001");
        done.addProperty("tradeState", "4");
        done.addProperty("actionState", "2");
        server.list("orders").add(done);
        try {
            SincerityLogActivity a = open(SincerityLogActivity.class, null);
            assertEquals("101", text(a, R.id.tvScore));
            RecyclerView list = a.findViewById(R.id.mRecyclerView);
            assertEquals(1, list.getAdapter().getItemCount());
            assertTrue(Screens.text(list).contains("完成订单 O9001 +1"));
        } finally {
            // Removing it in finally keeps the score at the 100 that
            // showsProfileBalanceAndOrderCounts expects.
            server.list("orders").remove(done);
        }
    }

    @Test
    public void shopStatusAfterARefusal() throws Exception {
        JsonObject me = merchant("13800000001");
        // isAudit 3 with an auditMemo is the refused state, which the status screen shows as 审核失败.
        me.addProperty("isAudit", 3);
        me.addProperty("auditMemo", "营业执照不清晰");
        try {
            ShopRecordStatusActivity a = open(ShopRecordStatusActivity.class, null);
            assertEquals("审核失败", text(a, R.id.label_tv));
            assertEquals("缴纳", text(a, R.id.tvCxjh));
            // Opening the screen may queue activities; dropping them makes the next started()
            // return the tap's intent.
            dropStarted();
            tap(a, R.id.tvDpsq);
            Intent i = started();
            assertEquals(StoreApplyActivity.class.getName(), i.getComponent().getClassName());
            assertTrue("the refused application is loaded for editing", i.getBooleanExtra("bool", false));
            tap(a, R.id.memo_tv);
            i = started();
            assertEquals(DetailShowActivityActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("营业执照不清晰", i.getStringExtra("str"));
            // While the shop is refused, the bond button answers with a toast.
            tap(a, R.id.tvCxjh);
            assertEquals("未完成店铺认证和店铺申请", toast());
        } finally {
            me.addProperty("isAudit", 2);
            me.remove("auditMemo");
        }
    }
}
