/*
 * Robolectric tests for the bond overview and the bond add screen, using helpers from
 * `UserTestBase` against its stub server and the merchant wallet "A10001". The add screen takes
 * its mode from the "int" extra: 0 comes from the overview's pay button, 1 is used by the refusal
 * cases, and 2 returns bond to the balance. The "str" extra carries an amount, either the balance
 * or the current bond. Tests read balance and bond before acting and compare afterwards, then
 * reset the seeded wallet and application fields they changed.
 */
package com.app.huadaxia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.user.EarnestMoneyActivity;
import com.app.huadaxia.mvp.ui.activity.user.EarnestMoneyAddActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPayPwdActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The bond (保证金): overview, pay from the balance or by Alipay, return to the balance. */
@RunWith(RobolectricTestRunner.class)
public class BondTest extends UserTestBase {

    private EarnestMoneyAddActivity openAdd(int mode, String str) throws Exception {
        // Builds the start intent with the mode as "int" and the amount text as "str".
        return open(EarnestMoneyAddActivity.class, intent(EarnestMoneyAddActivity.class).putExtra("int", mode).putExtra("str", str));
    }

    /** Taps 确定 and types the trade password into the popup. */
    private void confirm(EarnestMoneyAddActivity a, String money, String pwd) throws Exception {
        type(a, R.id.etMoney, money);
        // Tapping 确定 opens the password popup, which `dialog()` then returns.
        tap(a, R.id.vBtn);
        ((EditText) dialog().findViewById(R.id.splitEdit)).setText(pwd);
        // No further tap follows the password; the run gives the request time to finish before
        // callers assert on toasts or stored amounts.
        Screens.run(1200);
    }

    @Test
    public void overviewOffersPayThenReturn() throws Exception {
        // With bond "0", the overview shows "0.00", offers 立即缴纳, and hides the return button.
        wallet("A10001").addProperty("bond", "0");
        EarnestMoneyActivity a = open(EarnestMoneyActivity.class, null);
        assertEquals("0.00", text(a, R.id.tvBond));
        assertEquals("立即缴纳", text(a, R.id.vCharge));
        assertEquals(View.GONE, a.findViewById(R.id.vCashOut).getVisibility());
        // Clears intents started earlier, so `started()` returns the one from this tap.
        dropStarted();
        tap(a, R.id.vCharge);
        Intent i = started();
        assertEquals(EarnestMoneyAddActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("int", -1));
        // In mode 0, "str" carries the current balance. It is compared as a double within 0.001
        // because the text format may differ from the `BigDecimal`.
        assertEquals(balance("A10001").doubleValue(), Double.parseDouble(i.getStringExtra("str")), 0.001);

        // With bond "400.00", the pay button reads 追加保证金. The return button opens mode 2 with the
        // bond as "400.0".
        wallet("A10001").addProperty("bond", "400.00");
        a = open(EarnestMoneyActivity.class, null);
        assertEquals("追加保证金", text(a, R.id.vCharge));
        tap(a, R.id.vCashOut);
        i = started();
        assertEquals(2, i.getIntExtra("int", -1));
        assertEquals("400.0", i.getStringExtra("str"));
        wallet("A10001").addProperty("bond", "0");
    }

    @Test
    public void payBondFromBalance() throws Exception {
        // The seeded application object is kept so the finally block can put it back.
        JsonObject app = new JsonObject(), seeded = merchant("13800000001").getAsJsonObject("application");
        // `flowerLevel` 2 shows as 精品鲜花, which requires an 800 bond.
        app.addProperty("flowerLevel", 2);
        merchant("13800000001").add("application", app);
        try {
            EarnestMoneyAddActivity a = openAdd(0, "1000.00");
            assertEquals("您的店铺等级:精品鲜花(需缴纳800元保证金)", text(a, R.id.tvShopTypeMoney));
            // Tapping with no amount gets the 请输入充值金额 prompt.
            tap(a, R.id.vBtn);
            assertEquals("请输入充值金额", toast());
            BigDecimal balance = balance("A10001"), bond = bond("A10001");
            confirm(a, "800", "123456");
            assertTrue(a.isFinishing());
            // `BigDecimal` equality also compares scale. For example, a balance read as "1000.00"
            // minus 800 gives "200.00", so the wallet must report the same two-decimal scale.
            assertEquals(balance.subtract(new BigDecimal("800")), balance("A10001"));
            assertEquals(bond.add(new BigDecimal("800")), bond("A10001"));
        } finally {
            merchant("13800000001").add("application", seeded);
        }
    }

    @Test
    public void payBondRefusals() throws Exception {
        // Taken first so the end of the test can show that no refused attempt moved any money.
        BigDecimal balance = balance("A10001"), bond = bond("A10001");
        EarnestMoneyAddActivity a = openAdd(1, "1000.00");
        // A wrong trade password is refused and the form stays open.
        confirm(a, "100", "000000");
        assertEquals("交易密码错误", toast());
        assertFalse("a refused payment leaves the form open", a.isFinishing());
        a = openAdd(1, "1000.00");
        // An amount above the balance is refused with 余额不足.
        confirm(a, "99999", "123456");
        assertEquals("余额不足", toast());
        // An empty `payPwd` means no trade password is set. Confirming then opens
        // `SetLoginPayPwdActivity` with "bool" true instead of paying. The finally block restores
        // "123456", which the other tests type.
        wallet("A10001").addProperty("payPwd", "");
        try {
            a = openAdd(1, "1000.00");
            dropStarted();
            confirm(a, "100", "123456");
            Intent i = started();
            assertEquals(SetLoginPayPwdActivity.class.getName(), i.getComponent().getClassName());
            assertTrue(i.getBooleanExtra("bool", false));
        } finally {
            wallet("A10001").addProperty("payPwd", "123456");
        }
        assertEquals(balance, balance("A10001"));
        assertEquals(bond, bond("A10001"));
    }

    @Test
    public void payBondByAlipayStaysUnpaid() throws Exception {
        EarnestMoneyAddActivity a = openAdd(0, "1000.00");
        ((RadioButton) a.findViewById(R.id.rbAliPay)).setChecked(true);
        assertFalse(((RadioButton) a.findViewById(R.id.rbMoney)).isChecked());
        BigDecimal bond = bond("A10001");
        type(a, R.id.etMoney, "400");
        tap(a, R.id.vBtn);
        Screens.run(500);
        JsonArray orders = server.list("alipayOrders");
        // The last entry in `alipayOrders` is the order this tap created.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("bond", order.get("kind").getAsString());
        // The amount typed as "400" is recorded with two decimals as "400.00". The form stays open
        // and the bond does not change, because nothing confirms the payment.
        assertEquals("400.00", order.get("amount").getAsString());
        assertFalse(a.isFinishing());
        assertEquals(bond, bond("A10001"));
    }

    @Test
    public void returnBondToBalance() throws Exception {
        wallet("A10001").addProperty("bond", "500.00");
        BigDecimal balance = balance("A10001");
        EarnestMoneyAddActivity a = openAdd(2, "500.0");
        // In return mode (2), the payment-type section is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.vPayType).getVisibility());
        confirm(a, "600", "123456");
        // Returning 600 out of a 500 bond is refused with 保证金不足.
        assertEquals("保证金不足", toast());
        assertFalse(a.isFinishing());
        a = openAdd(2, "500.0");
        confirm(a, "200", "123456");
        assertTrue(a.isFinishing());
        // Returning 200 leaves "300.00", written with two decimals so `BigDecimal` equality holds,
        // and adds 200 to the balance.
        assertEquals(new BigDecimal("300.00"), bond("A10001"));
        assertEquals(balance.add(new BigDecimal("200")), balance("A10001"));
        wallet("A10001").addProperty("bond", "0");
    }
}
