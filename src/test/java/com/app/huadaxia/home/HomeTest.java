/*
 * Drives the home tab of MainActivity against the shared StubServer and checks which screen each
 * grid cell or shortcut view opens. It does this for a guest, for a merchant with a shop and for
 * one without. Each test reaches MainActivity through Ui.main and clears the record of started
 * screens with Ui.clearStarted, then taps and reads what Ui recorded. The server lives for the
 * whole class, so tests that change its home modules put the old values back in a finally block.
 */
package com.app.huadaxia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The home tab: its feature grid and shortcuts open the right screen, behind the login and shop gates; the news strip. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Started once for the class and stopped after all tests, so every test sees the same server
     * data.
     */
    private static StubServer server;
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedOut() {
        // The login is a static field, so it would carry over from a test that logged in. Clearing
        // it makes each test begin as a guest.
        AppLifecyclesImpl.loginBean = null;
    }

    private View grid() {
        return main.findViewById(R.id.rv_functional_module);
    }

    /** Taps a grid cell and names the screen it opened. */
    private String cell(String name) throws Exception {
        Ui.tap(grid(), name);
        return Ui.startedName();
    }

    private String shortcut(int id) throws Exception {
        main.findViewById(id).performClick();
        Screens.run(600);
        return Ui.startedName();
    }

    @Test
    public void guestOpensTheOpenScreensAndIsSentToLoginForTheMerchantOnes() throws Exception {
        main = Ui.main();
        Ui.clearStarted();
        Ui.tap(grid(), "大众花店");
        Intent ad = Ui.started();
        // Strips the package part: a name such as .mvp.ui.activity.home.AdActivity becomes
        // AdActivity, because the greedy .* runs to the last dot.
        assertEquals("AdActivity", ad.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The int extra chooses which page AdActivity shows, and this cell must pass 11.
        assertEquals(11, ad.getIntExtra("int", 0));
        assertEquals("ArticleSortActivity", cell("帮助文章"));
        assertEquals("ShareAppActivity", cell("分享好友"));
        assertEquals("MoreToolsNewActivity", cell("更多"));
        // Merchant-only cells send a guest to LoginActivity instead of their own screen.
        assertEquals("LoginActivity", cell("新手入门"));
        assertEquals("the integrity plan needs a login", "LoginActivity", cell("诚信计划"));
        assertEquals("LoginActivity", shortcut(R.id.v_yyxd));
        assertEquals("publishing an order needs a login", "LoginActivity", shortcut(R.id.v2));
        assertEquals("MoreNewsActivity", shortcut(R.id.vNewsMore));
        assertEquals("FaqActivity", shortcut(R.id.v_cjwt));
    }

    @Test
    public void shopOpensRookieInviteAndTheIntegrityPlan() throws Exception {
        // Logs in as the merchant with a shop; the account used in
        // merchantWithoutAShopIsAskedToOpenOne has none.
        Screens.login("13800000001", "123456");
        main = Ui.main();
        Ui.clearStarted();
        assertEquals("RookieActivity", cell("新手入门"));
        Ui.tap(grid(), "诚信计划");
        Intent ad = Ui.started();
        assertEquals(3, ad.getIntExtra("int", 0));
        assertEquals("InvitePlaceOrderActivity", shortcut(R.id.v_yyxd));
        assertEquals("ApplyLogActivity", shortcut(R.id.v_sqjl));
        main.findViewById(R.id.v_lxkf).performClick();
        Intent dial = Ui.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The support view opens the dialer with the number filled in, which places no call by
        // itself.
        assertEquals("tel:" + AppConstant.CustomPhone, dial.getDataString());

        main.findViewById(R.id.v3).performClick();
        Screens.run(600);
        Intent shops = Ui.started();
        assertEquals("SelectStoreActivity", shops.getComponent().getClassName().replaceAll(".*\\.", ""));
        // SelectStoreActivity must be opened with type "2", the browsing mode named in the
        // message.
        assertEquals("browsing shops", "2", shops.getStringExtra("type"));
        main.findViewById(R.id.v1).performClick();
        Screens.run(600);
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        // v1 starts no screen; it switches MainActivity to tab 1.
        assertEquals("take orders", 1, tabs.getCurrentTab());

        main.findViewById(R.id.v2).performClick();
        Screens.run(600);
        Intent publish = Ui.started();
        assertEquals("PublishOrderActivity", publish.getComponent().getClassName().replaceAll(".*\\.", ""));
        // Feeds PublishOrderActivity's RESULT_OK back to MainActivity as if an order had been
        // published, which must move the tabs to 2.
        shadowOf(main).receiveResult(publish, Activity.RESULT_OK, new Intent());
        Screens.run(800);
        assertEquals("a published order is shown in the orders tab", 2, tabs.getCurrentTab());
    }

    @Test
    public void merchantWithoutAShopIsAskedToOpenOne() throws Exception {
        Screens.login("13800000002", "654321");
        main = Ui.main();
        Ui.clearStarted();
        Ui.tap(grid(), "新手入门");
        // The gate shows a dialog and starts nothing until it is answered; confirming leads to the
        // shop record status screen.
        assertTrue(Ui.dialogText().contains("当前尚未开通店铺身份"));
        assertNull(Ui.started());
        Ui.tapInDialog("确定");
        assertEquals("ShopRecordStatusActivity", Ui.startedName());
        main.findViewById(R.id.v_sqjl).performClick();
        Screens.run(600);
        // Cancelling the same dialog, raised here by the apply-log shortcut, starts nothing.
        Ui.tapInDialog("取消");
        assertNull("cancelled: nothing opens", Ui.started());
    }

    @Test
    public void newsTitleAndWebModulesOpenTheirPages() throws Exception {
        JsonObject tools = null;
        // Finds the home module behind the delivery-tools cell by its name in the server's list.
        for (JsonElement e : server.list("homeModules"))
            if ("配送工具".equals(e.getAsJsonObject().get("classificationName").getAsString())) tools = e.getAsJsonObject();
        // State 1 lets the module appear in the grid. The finally block sets it back to 0 so later
        // tests see the server unchanged.
        tools.addProperty("state", "1");
        try {
            main = Ui.main();
            Ui.clearStarted();
            TextView news = main.findViewById(R.id.tvArticleTitle1);
            assertEquals("the newest notice", "花店接单须知", news.getText().toString());
            news.performClick();
            Screens.run(300);
            // Screens.next hands back the started WebViewActivity itself, so its WebView can be
            // read. Only the query tail of the loaded URL is pinned.
            WebViewActivity web = (WebViewActivity) Screens.next();
            assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("?articleCode=ART001&type=1"));

            Ui.tap(grid(), "配送工具");
            Intent page = Ui.started();
            // A module of this jump type passes its link as the URL extra and its name as the
            // TITLE extra.
            assertEquals("a module of another jump type opens its link", tools.get("moduleLinkAddress").getAsString(),
                    page.getStringExtra(AppConstant.URL));
            assertEquals("配送工具", page.getStringExtra(AppConstant.TITLE));
        } finally {
            tools.addProperty("state", "0");
        }
    }

    @Test
    public void aWebModuleWithTheTokenNeedsALoginAndCarriesIt() throws Exception {
        JsonObject tools = null;
        for (JsonElement e : server.list("homeModules"))
            if ("配送工具".equals(e.getAsJsonObject().get("classificationName").getAsString())) tools = e.getAsJsonObject();
        String link = tools.get("moduleLinkAddress").getAsString();
        tools.addProperty("state", "1");
        // The %s is a placeholder that the final assertion expects to be filled with the access
        // token. For example, link?token=%s with the token abc gives link?token=abc.
        tools.addProperty("moduleLinkAddress", link + "?token=%s");
        try {
            main = Ui.main();
            Ui.clearStarted();
            Ui.tap(grid(), "配送工具");
            // A link that wants the token needs a login, so a guest is sent to LoginActivity
            // first.
            assertEquals("a guest logs in first", "LoginActivity", Ui.startedName());

            String token = Screens.login("13800000001", "123456").getAccessToken();
            // The same MainActivity is reused, so the second tap must see the login made after it
            // was built.
            Screens.run(1100);
            Ui.tap(grid(), "配送工具");
            WebViewActivity web = (WebViewActivity) Screens.next();
            assertEquals("配送工具", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals(link + "?token=" + token, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        } finally {
            // Restores both fields changed above, the state and the link, whatever the outcome.
            tools.addProperty("state", "0");
            tools.addProperty("moduleLinkAddress", link);
        }
    }
}
