/*
 * Checks the messages tab of MainActivity for the merchant with a shop: which messages each kind
 * lists, in what order, and which screen or tab a tap opens. Before each test it logs in, opens
 * tab 3 and clears the started-screen record, so tests begin on the order messages with nothing
 * recorded. The list is read as one string from mRecyclerView inside fl_body.
 */
package com.app.huadaxia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The messages tab: order, finance and system messages of the merchant, and where a tap on each leads. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private static StubServer server;
    private MainActivity main;
    /**
     * The tab's content view, through which every lookup and tap in the tests goes.
     */
    private View body;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openMessages() throws Exception {
        Screens.login("13800000001", "123456");
        main = Ui.main();
        Ui.tab(main, 3);
        body = main.findViewById(R.id.fl_body);
        Ui.clearStarted();
    }

    /**
     * Returns the message list's text as one string, used for contains and indexOf checks.
     */
    private String shown() {
        return Screens.text(body.findViewById(R.id.mRecyclerView));
    }

    @Test
    public void orderMessagesOpenTheOrderTheyName() throws Exception {
        String list = shown();
        assertTrue(list, list.contains("您有新的订单待配送") && list.contains("您发出的订单已被接单") && list.contains("附近有新订单"));
        assertFalse("no finance message on the order tab", list.contains("订单收入到账"));
        // Order is checked by position in that string: the newer message must appear before the
        // older one.
        assertTrue("newest first", list.indexOf("您有新的订单待配送") < list.indexOf("附近有新订单"));

        Ui.tap(body, "您有新的订单待配送");
        Intent received = Ui.started();
        assertEquals("an order it took", "OrderReceivedDetailActivity", received.getComponent().getClassName().replaceAll(".*\\.", ""));
        // The order number travels in the str extra, so each message must carry its own order.
        assertEquals("O1003", received.getStringExtra("str"));
        Ui.tap(body, "您发出的订单已被接单");
        Intent sent = Ui.started();
        assertEquals("an order it placed", "OrderDetailActivity", sent.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertEquals("O1006", sent.getStringExtra("str"));

        Ui.tap(body, "附近有新订单");
        // A message about the order list, not a single order, switches MainActivity to tab 2
        // instead of starting a screen.
        assertEquals("a message about the list opens the orders tab", 2,
                ((CommonTabLayout) main.findViewById(R.id.tab_layout)).getCurrentTab());
    }

    @Test
    public void financeAndSystemTabs() throws Exception {
        body.findViewById(R.id.ll_Finance_message).performClick();
        Screens.run(800);
        assertEquals("财务消息", ((TextView) body.findViewById(R.id.toolbar_title)).getText().toString());
        String list = shown();
        assertTrue(list.contains("订单收入到账") && list.contains("提现申请已受理"));
        assertFalse(list.contains("附近有新订单"));
        Ui.tap(body, "订单收入到账");
        assertEquals("DealDetailActivity", Ui.startedName());

        body.findViewById(R.id.ll_system_message).performClick();
        Screens.run(800);
        list = shown();
        assertTrue(list.contains("系统维护通知"));
        // System messages are filtered by merchant, so one addressed to another merchant must not
        // be listed.
        assertFalse("another merchant's message is not shown", list.contains("欢迎加入花大侠"));
        Ui.tap(body, "系统维护通知");
        Intent detail = Ui.started();
        assertEquals("DetailShowActivityActivity", detail.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertEquals("系统维护通知", detail.getStringExtra("title"));
        // The detail screen gets the message title as title and its body as str.
        assertTrue(detail.getStringExtra("str").contains("维护"));
    }

    @Test
    public void titleMenuSwitchesTheKind() throws Exception {
        // The title opens a menu of message kinds; choosing one changes both the toolbar title and
        // the list.
        body.findViewById(R.id.vTitle).performClick();
        Screens.run(300);
        Ui.tapInDialog("系统消息");
        assertEquals("系统消息", ((TextView) body.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shown().contains("系统维护通知"));
        assertFalse(shown().contains("附近有新订单"));
    }
}
