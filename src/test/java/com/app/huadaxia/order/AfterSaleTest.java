/*
 * Drives the after-sale flow through the real screens against a stub server that is started once
 * for the class, so every test here reads and writes the same stored orders and balances. Each
 * test logs in first. It then taps its way through MainActivity or builds a detail activity
 * directly, and checks the result on the server side through the OrderScreens helpers, not only on
 * screen. A test that needs an order in another state either edits a stored one in place or copies
 * it to a fresh code, which leaves the seeded order for the other tests.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.order.AfterSaleApplyActivity;
import com.app.huadaxia.mvp.ui.activity.order.AfterSaleStatusActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** After-sale: the placer asks for a refund and follows it, the receiving shop agrees to it. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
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
     * Switches a tab of vp1 or vp2 inside the fragment tagged mHome2Fragment by setting the pager
     * item directly instead of tapping its header. It then lets 1200 ms pass so the page can load.
     * The fragment must already be attached, so call this only after main(2).
     */
    private static void tab(MainActivity main, int pagerId, int position) throws Exception {
        ViewPager vp = main.getSupportFragmentManager().findFragmentByTag("mHome2Fragment").getView().findViewById(pagerId);
        vp.setCurrentItem(position);
        Screens.run(1200);
    }

    @Test
    public void applyForARefundAndFollowIt() throws Exception {
        MainActivity main = main(2);
        click(main.findViewById(R.id.vXdgl), R.id.vXdgl);
        // Position 2 of vp2 is 交易中 in the tab list documented in OrderManageTest, where O1006
        // shows as 待确认完成.
        tab(main, R.id.vp2, 2);
        drain();
        click(row(page(main, 2, R.id.vp2), "金河路 12 号"), R.id.vApplySaleAfter);
        Activity apply = Screens.next();
        assertTrue(apply instanceof AfterSaleApplyActivity);
        Screens.run(1000);
        View root = apply.getWindow().getDecorView();

        // Tapping submit before choosing anything checks the order of validation: the reason is
        // asked for first, and the request only once a reason is set.
        click(root, R.id.btn);
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tvReason);
        row(popup(), "花材与描述不符").performClick();
        Screens.run(300);
        Screens.run(1100);
        click(root, R.id.btn);
        assertEquals("请选择售后诉求", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tvRequest);
        row(popup(), "退款 50%").performClick();
        Screens.run(300);
        ((EditText) apply.findViewById(R.id.etDes)).setText("花材少了一半");
        Screens.run(1100);
        click(root, R.id.btn);
        Screens.run(600);
        // The stored order becomes 5/1, the same pair that theShopAgreesToARefund sets by hand as
        // tradeState 5 and actionState 1 before the shop agrees.
        assertEquals("5/1", state(server, "O1006"));
        JsonObject appeal = order(server, "O1006").getAsJsonArray("appeals").get(0).getAsJsonObject();
        // 79.00 is 50% of 158.00, the amount OrderManageTest pays the shop when this same order is
        // confirmed.
        assertEquals("79.00", appeal.get("money").getAsString());
        assertEquals("花材少了一半", appeal.get("appealReason").getAsString());
        assertTrue(apply.isFinishing());

        Activity status = Robolectric.buildActivity(AfterSaleStatusActivity.class,
                new Intent().putExtra("str", "O1006").putExtra("str_status", "退款中")).setup().get();
        Screens.run(1000);
        String shown = text(status.getWindow().getDecorView());
        assertTrue(shown, shown.contains("下单人申请售后") && shown.contains("79.00") && shown.contains("花材少了一半"));
    }

    @Test
    public void askThePlatformAfterARefusedRefund() throws Exception {
        // Copies O1006 to O2040 with a new address and state 5/2, so the refused-refund case
        // leaves O1006 in the trading state the first test relies on.
        copy(server, "O1006", "O2040", "介入路 40 号", 5, 2);
        MainActivity main = main(2);
        click(main.findViewById(R.id.vXdgl), R.id.vXdgl);
        tab(main, R.id.vp2, 3);
        drain();
        click(row(page(main, 2, R.id.vp2), "介入路 40 号"), R.id.vMore);
        clickText(popup(), "申请平台介入");
        assertTrue("the card opens the application", Screens.next() instanceof AfterSaleApplyActivity);

        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("str", "O2040").putExtra("type", 1).putExtra("listType", 4)).setup().get();
        Screens.run(1500);
        click(detail.findViewById(R.id.vBottom), R.id.vMore);
        clickText(popup(), "申请平台介入");
        assertTrue("the detail opens the application", Screens.next() instanceof AfterSaleApplyActivity);
    }

    @Test
    public void theShopAgreesToARefund() throws Exception {
        // Puts O1004 into after-sale by hand: tradeState 5, actionState 1 and one appeal asking
        // for 25.60 back. This makes the receiving shop's row offer the three after-sale buttons.
        JsonObject o = order(server, "O1004");
        o.addProperty("tradeState", 5);
        o.addProperty("actionState", 1);
        JsonObject appeal = new JsonObject();
        appeal.addProperty("categoryValue", "未按时送达-退款 20%");
        appeal.addProperty("money", "25.60");
        appeal.addProperty("appealReason", "晚了两小时");
        JsonArray appeals = new JsonArray();
        appeals.add(appeal);
        o.add("appeals", appeals);
        // A missing balance counts as 0.00. For example, 0.00 plus the 25.60 refund must read
        // "25.60" afterwards, and 100.00 must become "125.60".
        String placer = balance(server, "A20002") == null ? "0.00" : balance(server, "A20002");
        MainActivity main = main(2);
        tab(main, R.id.vp1, 2);
        View row = row(page(main, 2, R.id.vp1), "盐市口 9 号");
        assertTrue(shown(row, R.id.vAgreeBack) && shown(row, R.id.vDisagreeBack) && shown(row, R.id.vLookApply));
        click(row, R.id.vAgreeBack);
        clickText(popup(), "确定");
        Screens.run(600);
        assertEquals("5/3", state(server, "O1004"));
        assertEquals("the refund goes to the placer", new java.math.BigDecimal(placer).add(new java.math.BigDecimal("25.60")).toPlainString(), balance(server, "A20002"));
    }
}
