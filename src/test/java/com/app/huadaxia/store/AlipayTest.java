/*
 * Tests the Alipay bind and unbind screens through the Kit helpers, against one stub server shared
 * by the class. Before each test the login runs and a merchant record is fetched from
 * Kit.freshMerchant; the tests change that record directly to set up a binding or to check one.
 * Binding asks for the authorisation URL but, with no Alipay app to hand it to, binds nothing and
 * starts no activity. Unbinding shows the stored account, removes it and closes. Opening the
 * unbind screen again with nothing bound gives a toast and refuses the unbind.
 */
package com.app.huadaxia.store;

import static com.app.huadaxia.store.Kit.click;
import static com.app.huadaxia.store.Kit.open;
import static com.app.huadaxia.store.Kit.text;
import static com.app.huadaxia.store.Kit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.user.store.BindAliPayActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.UnBindAliPayActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Binding the Alipay account for withdrawals (no Alipay app here: never authorised) and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {
    private static StubServer server;
    /**
     * The tests read and change it as the server's own record, so adding or removing alipay here
     * is what the screens load.
     */
    private JsonObject merchant;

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
        Screens.login(Kit.PHONE, "123456");
        // Fetched again before each test.
        merchant = Kit.freshMerchant(server);
    }

    @Test
    public void bindingWithoutAlipayAuthorisationBindsNothing() throws Exception {
        BindAliPayActivity a = open(BindAliPayActivity.class, null);
        click(a, R.id.stvConfirm);
        // alipayAuthState on the record shows the screen asked the server for the authorisation
        // URL.
        assertTrue("the authorisation URL was asked for", merchant.has("alipayAuthState"));
        assertFalse(merchant.has("alipay"));
        assertFalse(a.isFinishing());
        // Nothing was started: the binding stops before any Alipay screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The decline button closes the screen without binding.
        click(a, R.id.tvNoConfirm);
        assertTrue(a.isFinishing());
    }

    @Test
    public void unbindTheAlipayAccount() throws Exception {
        JsonObject alipay = new JsonObject();
        alipay.addProperty("nickName", "花语小店");
        alipay.addProperty("avatar", "");
        alipay.addProperty("bindDt", "2026-11-02 10:20:30");
        merchant.add("alipay", alipay);
        UnBindAliPayActivity a = open(UnBindAliPayActivity.class, null);
        assertEquals("花语小店", text(a, R.id.tvAliPayName));
        // The bind time is shown with the 授权时间： prefix.
        assertEquals("授权时间：2026-11-02 10:20:30", text(a, R.id.tvDeputed));
        click(a, R.id.stvUnbind);
        assertEquals("解绑成功", toast());
        assertTrue(a.isFinishing());
        // The unbind removed the alipay entry from the record.
        assertFalse(merchant.has("alipay"));

        a = open(UnBindAliPayActivity.class, null);
        // With no binding left, the screen toasts as soon as it opens; the unbind is then refused
        // with the same toast and the screen stays open.
        assertEquals("未绑定支付宝", toast());
        click(a, R.id.stvUnbind);
        assertEquals("未绑定支付宝", toast());
        assertFalse(a.isFinishing());
    }
}
