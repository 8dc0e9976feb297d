/*
 * Runs the wallet screens under Robolectric against the shared test server and checks both what
 * they show and what they change in its wallets, transactions and Alipay orders. A cash-out goes
 * through cashOut, which fills the form, taps 提现 and confirms in the fee popup, read from the
 * activity by reflection; whether money moves depends on the merchant's alipay record, which
 * bindAlipay adds and the tests remove in finally. Balances read before and after with balance()
 * show when a refused action moved nothing. trade() writes transactions straight into the server
 * state for the detail list.
 */
package com.app.huadaxia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.user.CashOutActivity;
import com.app.huadaxia.mvp.ui.activity.user.ChargeActivity;
import com.app.huadaxia.mvp.ui.activity.user.DealDetailActivity;
import com.app.huadaxia.mvp.ui.activity.user.PayResultActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPayPwdActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.BindAliPayActivity;
import com.app.huadaxia.mvp.ui.activity.user.transfer.TransferAccountActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;

/** The wallet: cash out to Alipay, top up by Alipay, transfer to another merchant, transaction details. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends UserTestBase {

    private CashOutActivity openCashOut() throws Exception {
        // The balance comes in as the "str" extra, as the user tab passes it; dropStarted clears
        // whatever opening queued.
        CashOutActivity a = open(CashOutActivity.class, intent(CashOutActivity.class).putExtra("str", "1000.00"));
        dropStarted();
        return a;
    }

    /** Fills the form, taps 提现, then the popup's confirm button; returns the popup. */
    private PopupWindow cashOut(CashOutActivity a, String money, String pwd) throws Exception {
        type(a, R.id.etMoney, money);
        type(a, R.id.etPayPwd, pwd);
        ((CheckBox) a.findViewById(R.id.cbAlipay)).setChecked(true);
        tap(a, R.id.vCashOut);
        // The fee popup lives in a private field with no id to find it by, so reflection reads it;
        // renaming that field makes this throw NoSuchFieldException.
        Field f = CashOutActivity.class.getDeclaredField("serviceChargePopupWindow");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(a);
        assertTrue(popup.isShowing());
        // The popup's confirm button reuses the id vCashOut, so it is looked up in the popup's
        // content view, not the activity.
        tap(popup.getContentView().findViewById(R.id.vCashOut));
        return popup;
    }

    /**
     * With this alipay object on the merchant, the cash-out screen shows its nickName and hides
     * bind_alipay.
     */
    private static void bindAlipay() {
        JsonObject ali = new JsonObject();
        ali.addProperty("nickName", "花语支付宝");
        ali.addProperty("avatar", "");
        merchant("13800000001").add("alipay", ali);
    }

    @Test
    public void cashOutToBoundAlipay() throws Exception {
        bindAlipay();
        try {
            CashOutActivity a = openCashOut();
            assertEquals("花语支付宝", text(a, R.id.tvAliPayName));
            assertEquals(View.GONE, a.findViewById(R.id.bind_alipay).getVisibility());
            BigDecimal before = balance("A10001");
            // Cashing out 100 shows a fee of 2 and 98 paid out, while the whole 100 leaves the
            // balance.
            View popup = cashOut(a, "100", "123456").getContentView();
            assertEquals("2元", ((TextView) popup.findViewById(R.id.tv_ServiceCharge)).getText().toString());
            assertEquals("98元", ((TextView) popup.findViewById(R.id.tv_Actualamount)).getText().toString());
            assertEquals(before.subtract(new BigDecimal("100")), balance("A10001"));
            Intent result = started();
            assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
            // PayResultActivity is launched from the intent the app started, so it gets the app's
            // own extras.
            PayResultActivity done = open(PayResultActivity.class, result);
            assertEquals("￥100", text(done, R.id.withdrawal_money_tv));
            tap(done, R.id.toolbar_right);
            assertTrue("完成 closes the result", done.isFinishing());
            // Reads index 0 of the server's transactions: the cash-out record stores -100.00, type
            // "4" and the fee in its explanation.
            JsonObject t = server.list("transactions").get(0).getAsJsonObject();
            assertEquals("-100.00", t.get("tradeMoney").getAsString());
            assertEquals("4", t.get("tradeType").getAsString());
            assertTrue(t.get("tradeExplain").getAsString(), t.get("tradeExplain").getAsString().endsWith("手续费 2.00 元，实际到账 98.00 元"));
        } finally {
            merchant("13800000001").remove("alipay");
        }
    }

    @Test
    public void cashOutIsRefused() throws Exception {
        CashOutActivity a = openCashOut();
        // With no alipay record, the bind_alipay entry shows.
        assertEquals("not bound", View.VISIBLE, a.findViewById(R.id.bind_alipay).getVisibility());
        // A lone "." becomes "0.", so the amount field supplies a leading zero.
        type(a, R.id.etMoney, ".");
        assertEquals("0.", text(a, R.id.etMoney));
        // Each tap stops at the first failing check, in order: an amount of at least 10, then a
        // pay password, then the Alipay box; 9.99 fails the first and 10 passes it.
        type(a, R.id.etMoney, "9.99");
        tap(a, R.id.vCashOut);
        assertEquals("请输入大于等于10的金额", toast());
        type(a, R.id.etMoney, "10");
        tap(a, R.id.vCashOut);
        assertEquals("请输入交易密码", toast());
        type(a, R.id.etPayPwd, "123456");
        tap(a, R.id.vCashOut);
        assertEquals("请勾选支付宝账户", toast());

        BigDecimal before = balance("A10001");
        // With every field valid but no Alipay bound, confirming opens BindAliPayActivity and the
        // balance stays.
        cashOut(a, "100", "123456");
        assertEquals("without a bound Alipay the binding screen opens", BindAliPayActivity.class.getName(),
                started().getComponent().getClassName());
        assertEquals(before, balance("A10001"));

        bindAlipay();
        try {
            // A new activity is opened so it loads the merchant with the alipay record just added.
            a = openCashOut();
            cashOut(a, "100", "000000");
            assertEquals("交易密码错误", toast());
            Screens.run(1000);
            // 5000 is more than the 1000.00 balance, so the server answers 余额不足.
            cashOut(a, "5000", "123456");
            assertEquals("余额不足", toast());
            // An empty payPwd on the wallet counts as no pay password set, so confirming opens
            // SetLoginPayPwdActivity instead; finally restores it.
            wallet("A10001").addProperty("payPwd", "");
            Screens.run(1000);
            cashOut(a, "100", "123456");
            assertEquals(SetLoginPayPwdActivity.class.getName(), started().getComponent().getClassName());
            // None of the refused attempts changed the balance read before the first one.
            assertEquals(before, balance("A10001"));
        } finally {
            merchant("13800000001").remove("alipay");
            wallet("A10001").addProperty("payPwd", "123456");
        }
    }

    @Test
    public void rechargeByAlipayStaysUnpaid() throws Exception {
        // The screen shows the "str" extra as the current balance.
        ChargeActivity a = open(ChargeActivity.class, intent(ChargeActivity.class).putExtra("str", "1000.00"));
        assertEquals("1000.00", text(a, R.id.tvMyMoney));
        // An empty amount and 0 are both refused, each with its own toast.
        tap(a, R.id.vBtn);
        assertEquals("请输入充值金额", toast());
        type(a, R.id.etMoney, "0");
        tap(a, R.id.vBtn);
        assertEquals("请输入大于0的金额", toast());
        type(a, R.id.etMoney, "50");
        ((CheckBox) a.findViewById(R.id.cbAlipay)).setChecked(true);
        BigDecimal before = balance("A10001");
        tap(a, R.id.vBtn);
        Screens.run(500);
        // The newest Alipay order is the last in the list; kind "balance" with amount 50.00 marks
        // this top-up, and paid stays false.
        JsonArray orders = server.list("alipayOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("balance", order.get("kind").getAsString());
        assertEquals("50.00", order.get("amount").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse("Alipay answered unpaid: the screen stays", a.isFinishing());
        assertNotEquals("充值成功", toast());
        // Nothing is credited while the order is unpaid.
        assertEquals(before, balance("A10001"));
    }

    @Test
    public void transferToAnotherMerchant() throws Exception {
        TransferAccountActivity a = open(TransferAccountActivity.class, null);
        // The screen's text must match balance()'s two-decimal form, such as 1000.00.
        assertEquals(balance("A10001").toPlainString(), text(a, R.id.tvMoney));
        // Sending before any successful query is refused.
        tap(a, R.id.vBtn);
        assertEquals("请输入用户名查询转账用户", toast());
        type(a, R.id.etUserName, "无此人");
        tap(a, R.id.vQuery);
        assertEquals("未找到该用户", toast());
        type(a, R.id.etUserName, "新手花店");
        // A found user is kept for the send; the wrong pay password below then keeps the screen
        // open.
        tap(a, R.id.vQuery);
        type(a, R.id.etMoney, "20");
        type(a, R.id.etContent, "花材款");
        type(a, R.id.etPwd, "111111");
        tap(a, R.id.vBtn);
        assertEquals("交易密码错误", toast());
        assertFalse(a.isFinishing());
        // A failed query after a successful one clears the found user, so sending asks for a query
        // again.
        type(a, R.id.etUserName, "无此人");
        tap(a, R.id.vQuery);
        tap(a, R.id.vBtn);
        assertEquals("a failed query leaves no earlier user to pay", "请输入用户名查询转账用户", toast());
        type(a, R.id.etUserName, "新手花店");
        tap(a, R.id.vQuery);

        // Both balances are read just before the send, so the asserts show 20 leaving A10001 and
        // reaching A10002, with the screen closing.
        BigDecimal mine = balance("A10001"), theirs = balance("A10002");
        type(a, R.id.etPwd, "123456");
        tap(a, R.id.vBtn);
        assertTrue(a.isFinishing());
        assertEquals(mine.subtract(new BigDecimal("20")), balance("A10001"));
        assertEquals(theirs.add(new BigDecimal("20")), balance("A10002"));
    }

    private static void trade(String type, String name, String money) {
        // Creates the transactions list when the server state has none, then appends; tradeExplain
        // is the name plus 说明, which the type-tab check looks for.
        if (!server.state.has("transactions")) server.state.add("transactions", new JsonArray());
        JsonObject t = new JsonObject();
        t.addProperty("accountCode", "A10001");
        t.addProperty("tradeType", type);
        t.addProperty("tradeName", name);
        t.addProperty("tradeMoney", money);
        t.addProperty("createTime", "2026-12-01 10:00:00");
        t.addProperty("operationBalance", "1000.00");
        t.addProperty("tradeExplain", name + "说明");
        server.list("transactions").add(t);
    }

    @Test
    public void transactionDetailsByType() throws Exception {
        trade("3", "余额充值", "+300.00");
        trade("4", "提现", "-80.00");
        // The counts are taken from the server after seeding, so transactions other tests left
        // behind are included: mine is every A10001 transaction, cashOuts those of type "4".
        int mine = 0, cashOuts = 0;
        for (JsonElement e : server.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!"A10001".equals(t.get("accountCode").getAsString())) continue;
            mine++;
            if ("4".equals(t.get("tradeType").getAsString())) cashOuts++;
        }
        DealDetailActivity a = open(DealDetailActivity.class, null);
        assertEquals(balance("A10001").toPlainString(), text(a, R.id.tvBalance));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(mine, list.getAdapter().getItemCount());
        assertTrue(Screens.text(list).contains("余额充值"));

        SlidingTabLayout tabs = a.findViewById(R.id.mSlidingTabLayout);
        // getTitleView gives the tab's text view; its parent is the clickable tab, and index 2 is
        // the page that lists type "4" only.
        tap((View) tabs.getTitleView(2).getParent());
        assertEquals(cashOuts, list.getAdapter().getItemCount());
        assertFalse(Screens.text(list).contains("余额充值"));
        assertTrue(Screens.text(list).contains("提现说明"));
        // With at least the 提现 row just added, the empty view stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.v_no_data).getVisibility());
    }
}
