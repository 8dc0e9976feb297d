/*
 * Covers MoreToolsNewActivity, the tier pages of AdActivity and RookieActivity against the shared
 * StubServer, plus saving the share poster. Tests change server records for their case, such as an
 * extra category or a merchant's audit state, and undo the change in finally. This is needed
 * because the server is started once for the class and read by every test. The login is cleared
 * before each test, so a gate can be checked as a guest before Screens.login is called.
 */
package com.app.huadaxia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.home.AdActivity;
import com.app.huadaxia.mvp.ui.activity.home.MoreToolsNewActivity;
import com.app.huadaxia.mvp.ui.activity.home.RookieActivity;
import com.app.huadaxia.mvp.ui.activity.home.ShareAppActivity;
import com.google.gson.JsonObject;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** All tools by category, the shop-tier pages and the shop's promotion steps (Rookie). */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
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
    public void loggedOut() {
        AppLifecyclesImpl.loginBean = null;
    }

    /**
     * The h1600dp qualifier gives a tall screen so the list can lay out all its rows. A
     * RecyclerView binds only rows that fit, and text on unbound rows would not be found.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void allToolsByCategory() throws Exception {
        // A category with no tools is added to the server to check that it is hidden. The finally
        // block removes it again so other tests see the original list.
        JsonObject empty = new JsonObject();
        empty.addProperty("classificationCode", "C09");
        empty.addProperty("classificationName", "暂无工具");
        empty.addProperty("classificationSort", "9");
        server.list("moduleCategories").add(empty);
        try {
            MoreToolsNewActivity tools = Robolectric.buildActivity(MoreToolsNewActivity.class).setup().get();
            Screens.run(800);
            View list = tools.findViewById(android.R.id.content);
            String shown = Screens.text(list);
            // Category order is checked through the positions of their names in the collected
            // text.
            assertTrue(shown, shown.indexOf("花店晋级") < shown.indexOf("常用工具") && shown.indexOf("常用工具") < shown.indexOf("资讯与帮助"));
            assertTrue("tools not on the home page are listed too", shown.contains("申请记录") && shown.contains("联系客服"));
            assertFalse("a category without tools is left out", shown.contains("暂无工具"));
            assertFalse("a disabled tool is left out", shown.contains("配送工具"));
            Ui.tap(list, "新闻资讯");
            assertEquals("MoreNewsActivity", Ui.startedName());
            Ui.tap(list, "新手入门");
            assertEquals("RookieActivity", Ui.startedName());
            Ui.tap(list, "邀约下单");
            assertEquals("LoginActivity", Ui.startedName());
            Ui.tap(list, "高端花店");
            // This tier cell must pass int 13, as HomeTest's grid cells pass 11 and 3.
            assertEquals(13, Ui.started().getIntExtra("int", 0));
        } finally {
            server.list("moduleCategories").remove(empty);
        }
    }

    @Test
    public void tierPageSwitchesTierAndLeadsToTheApplication() throws Exception {
        // int 21 selects the page whose title is asserted below, with the bool extra set to false.
        Intent open = new Intent().putExtra("int", 21).putExtra("bool", false);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, open).setup().get();
        TextView title = ad.findViewById(R.id.toolbar_title);
        assertEquals("大众蛋糕店", title.getText().toString());
        ad.findViewById(R.id.vTitle).performClick();
        Screens.run(300);
        assertTrue("the cake family's tiers", Ui.dialogText().contains("精品蛋糕店"));
        // Choosing another tier from the title menu retitles the open page.
        Ui.tapInDialog("高端蛋糕店");
        assertEquals("高端蛋糕店", title.getText().toString());
        ad.findViewById(R.id.stvGo).performClick();
        Screens.run(300);
        assertEquals("a guest logs in first", "LoginActivity", Ui.startedName());

        Screens.login("13800000002", "654321");
        // openAd is called with 3, the value the integrity plan cell passes. For a merchant
        // without a shop it shows the gate dialog and starts nothing.
        AdActivity.openAd(ad, 3, false);
        Screens.run(300);
        assertNull(Ui.started());
        assertTrue("the integrity plan is for shops", Ui.dialogText().contains("当前尚未开通店铺身份"));
        Screens.run(1100);
        ad.findViewById(R.id.stvGo).performClick();
        Screens.run(300);
        assertEquals("ShopRecordStatusActivity", Ui.startedName());
    }

    /**
     * Sets the audit state and memo of the merchant with a shop before building RookieActivity, so
     * the activity loads that state. It then clears the started-screen record so later checks see
     * only new screens.
     */
    private RookieActivity rookie(int isAudit, String memo) throws Exception {
        JsonObject m = server.merchantByPhone("13800000001");
        m.addProperty("isAudit", isAudit);
        m.addProperty("auditMemo", memo);
        RookieActivity r = Robolectric.buildActivity(RookieActivity.class).setup().get();
        Screens.run(800);
        Ui.clearStarted();
        return r;
    }

    private static String text(RookieActivity r, int id) {
        return ((TextView) r.findViewById(id)).getText().toString();
    }

    @Test
    public void rookieFollowsTheShopsApplication() throws Exception {
        Screens.login("13800000001", "123456");
        try {
            // State 3 with a memo is the failed case: the label reads failed, the button offers a
            // change, and the memo opens as the failure reason.
            RookieActivity r = rookie(3, "营业执照不清晰");
            assertEquals("审核失败", text(r, R.id.label_tv));
            assertEquals("修改", text(r, R.id.tvDpsq));
            r.findViewById(R.id.memo_tv).performClick();
            Screens.run(300);
            Intent reason = Ui.started();
            assertEquals("审核失败原因", reason.getStringExtra("title"));
            assertEquals("营业执照不清晰", reason.getStringExtra("str"));
            r.findViewById(R.id.vJoin).performClick();
            Screens.run(300);
            // Joining needs a passed shop application, so until then a toast refuses it.
            assertEquals("no bond before the shop passes", "未完成店铺认证和店铺申请", ShadowToast.getTextOfLatestToast());
            r.findViewById(R.id.tvDpsq).performClick();
            Screens.run(300);
            Intent apply = Ui.started();
            assertEquals("StoreApplyActivity", apply.getComponent().getClassName().replaceAll(".*\\.", ""));
            // The bool extra set to true asks StoreApplyActivity to load the earlier application.
            assertTrue("the earlier application is loaded", apply.getBooleanExtra("bool", false));

            r = rookie(1, "");
            assertEquals("审核中", text(r, R.id.label_tv));
            r.findViewById(R.id.tvDpsq).performClick();
            Screens.run(300);
            // State 1 is under review, so the apply button starts nothing.
            assertNull("under review: nothing to change", Ui.started());

            r = rookie(2, "");
            assertEquals("已完成", text(r, R.id.label_tv));
            r.findViewById(R.id.vJoin).performClick();
            Screens.run(300);
            assertEquals("EarnestMoneyActivity", Ui.startedName());
            r.findViewById(R.id.vInvite).performClick();
            Screens.run(300);
            assertEquals("InvitePlaceOrderActivity", Ui.startedName());
        } finally {
            // Puts isAudit back to 0 for later tests that share the server.
            server.merchantByPhone("13800000001").addProperty("isAudit", 0);
        }
    }

    @Test
    public void sharingSavesThePosterToTheGallery() throws Exception {
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        Screens.run(300);
        share.findViewById(R.id.stvSave).performClick();
        Screens.run(300);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving inserts an image row through the content resolver, and its display name is read
        // from the first recorded insert.
        ContentValues saved = shadowOf(share.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("hdxShare.jpg", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }
}
