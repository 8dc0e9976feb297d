/*
 * Exercises the order detail activities, opened either from a list card or directly with intent
 * extras, by acting on their bottom button bars and then checking the stub server's stored orders
 * and balances and what the screens show. The server is started once for the class and shared, so
 * an order changed by one test stays changed for the next. Received orders open in
 * OrderReceivedDetailActivity with the order code under "str". Placed orders open in
 * OrderDetailActivity, which also reads "type" and "listType". The intent cases cover a scanned
 * "code=" prefix, a push that follows a link without a code, and a new intent delivered to an
 * already open detail.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderDetailActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderReceivedDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The detail screens: a hall order opened from its card and accepted there, a placed order and its tracking log. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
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
    public void openAHallOrderAndAcceptItThere() throws Exception {
        MainActivity main = main(1);
        // Tapping the card body rather than one of its buttons opens the received-order detail.
        row(page(main, 1, R.id.vp1), "红星路 35 号").performClick();
        Screens.run(300);
        Activity detail = Screens.next();
        assertTrue(detail instanceof OrderReceivedDetailActivity);
        Screens.run(1500);
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("红玫瑰 19 枝") && shown.contains("红星路 35 号") && shown.contains("168.00"));
        View bar = detail.findViewById(R.id.vBottomUI);
        assertTrue(shown(bar, R.id.vAcceptOrder) && shown(bar, R.id.vReqAddMoney));
        click(bar, R.id.vAcceptOrder);
        Screens.run(1500);
        assertEquals("3/1", state(server, "O1001"));
        // After accepting, the screen reloads from the server: the status turns to 待配送 and the bar
        // swaps the accept button for start-delivery.
        assertEquals("the screen reloads the accepted order", "待配送", text(detail, R.id.tvStatus));
        assertTrue(shown(bar, R.id.vSendStart) && !shown(bar, R.id.vAcceptOrder));
    }

    @Test
    public void refuseAnAppointedOrderFromItsDetail() throws Exception {
        // O1003 is the order appointed to this shop, so its bar offers both accept and refuse.
        // Refusing puts it back to 2/2, the state of an open hall order.
        Activity detail = Robolectric.buildActivity(OrderReceivedDetailActivity.class, new Intent().putExtra("str", "O1003")).setup().get();
        Screens.run(1500);
        View bar = detail.findViewById(R.id.vBottomUI);
        assertTrue(shown(bar, R.id.vAcceptOrder) && shown(bar, R.id.vRefuseOrder));
        click(bar, R.id.vRefuseOrder);
        clickText(popup(), "确定");
        Screens.run(600);
        assertEquals("the refused order goes back to the hall", "2/2", state(server, "O1003"));
    }

    @Test
    public void acceptAnOrderOpenedByItsScannedCode() throws Exception {
        // The "str" extra may carry the code behind a "code=" prefix, as a scanned code gives it;
        // the screen must still find O1003 and accept it.
        Activity detail = Robolectric.buildActivity(OrderReceivedDetailActivity.class, new Intent().putExtra("str", "code=O1003")).setup().get();
        Screens.run(1500);
        click(detail.findViewById(R.id.vBottomUI), R.id.vAcceptOrder);
        Screens.run(1500);
        assertEquals("3/1", state(server, "O1003"));
    }

    @Test
    public void aPushAfterALinkWithoutACodeOpensItsOrder() throws Exception {
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("huadaxia://main?messageType=-1")))
                .setup().newIntent(new Intent().putExtra("orderCode", "O1001").putExtra("messageType", 1));
        Screens.run(1500);
        assertTrue(Screens.next() instanceof OrderReceivedDetailActivity);
    }

    @Test
    public void uploadFlowerPicturesFromAReceivedOrdersDetail() throws Exception {
        // Stores two comma-separated picture paths; the upload screen's list must then show "2/3".
        order(server, "O1004").addProperty("returnFlowerPicture", "upload/a.jpg,upload/b.jpg");
        Activity detail = Robolectric.buildActivity(OrderReceivedDetailActivity.class, new Intent().putExtra("str", "O1004")).setup().get();
        Screens.run(1500);
        drain();
        click(detail.findViewById(R.id.vBottomUI), R.id.vUploadGoodsImg);
        Activity upload = Screens.next();
        Screens.run(500);
        assertTrue("the order's two pictures are kept", rows(upload.findViewById(R.id.mRecyclerView)).contains("2/3"));
    }

    @Test
    public void aPlacedOrderAndItsTrackingLog() throws Exception {
        // Keeps the controller so that a later intent can be delivered to this same activity.
        ActivityController<OrderDetailActivity> opened = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("str", "O1007").putExtra("type", 1).putExtra("listType", 5)).setup();
        Activity detail = opened.get();
        Screens.run(1500);
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("满天星一束") && shown.contains("青羊花坊") && shown.contains("金河路 12 号"));
        assertEquals("待评价", text(detail, R.id.tvStatus));
        assertTrue(shown(detail.findViewById(R.id.vBottom), R.id.vEvaluate));

        // The title opens a popup whose v1 entry switches the page to the tracking log held in
        // vLogistic.
        click(detail.getWindow().getDecorView(), R.id.vTitle);
        click(popup(), R.id.v1);
        assertTrue(shown(detail.getWindow().getDecorView(), R.id.vLogistic));
        assertTrue(rows(detail.findViewById(R.id.vLogistic)).contains("订单已创建"));

        // The pause and resume make the screen reload. The check is that the reload uses O1005
        // from the new intent, whose order number reads HD1005, and not the O1007 it was opened
        // with.
        opened.newIntent(new Intent().putExtra("str", "O1005").putExtra("type", 1).putExtra("listType", 2)).pause().resume();
        Screens.run(1500);
        assertEquals("a reload keeps the new intent's order", "HD1005", text(detail, R.id.tvOrderNum));
    }

    @Test
    public void addMoneyToAnOrderFromItsDetail() throws Exception {
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("str", "O1005").putExtra("type", 1).putExtra("listType", 2)).setup().get();
        Screens.run(1500);
        View bar = detail.findViewById(R.id.vBottom);
        assertTrue(shown(bar, R.id.vAddMoney) && shown(bar, R.id.vSelectStore) && shown(bar, R.id.vCancel));
        click(bar, R.id.vAddMoney);
        View popup = popup();
        ((EditText) popup.findViewById(R.id.etMoney)).setText("20");
        ((EditText) popup.findViewById(R.id.etPayPwd)).setText("111111");
        // Resetting drops earlier toasts, so shownToastCount counts only this attempt. A wrong
        // password must toast once and leave amountPrice at 188.00.
        ShadowToast.reset();
        click(popup, R.id.vConfirm);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("the refusal is shown once", 1, ShadowToast.shownToastCount());
        assertEquals("188.00", order(server, "O1005").get("amountPrice").getAsString());

        Screens.run(1100);
        click(bar, R.id.vAddMoney);
        popup = popup();
        ((EditText) popup.findViewById(R.id.etMoney)).setText("20");
        ((EditText) popup.findViewById(R.id.etPayPwd)).setText("123456");
        click(popup, R.id.vConfirm);
        Screens.run(800);
        // 188.00 plus the 20 added gives 208.00, and the same 20 taken from A10001 leaves 980.00.
        assertEquals("208.00", order(server, "O1005").get("amountPrice").getAsString());
        assertEquals("980.00", balance(server, "A10001"));
        assertTrue("the screen reloads", text(detail.getWindow().getDecorView()).contains("208.00"));
    }
}
