/*
 * Drives the shop verification screens under Robolectric against one StubServer per class and
 * checks the authentication record the server keeps for the merchant. ShopVerifyActivity offers
 * the kind of verification and starts ShopVerifyDetailActivity with that kind in the "int" extra
 * and whether it is a first verification in "bool". The detail screen shows only the sections that
 * kind needs and submits them. Tests seed an earlier authentication into the merchant record when
 * they need one, and read the record after submitting.
 */
package com.app.huadaxia.store;

import static com.app.huadaxia.store.Kit.click;
import static com.app.huadaxia.store.Kit.open;
import static com.app.huadaxia.store.Kit.pick;
import static com.app.huadaxia.store.Kit.text;
import static com.app.huadaxia.store.Kit.toast;
import static com.app.huadaxia.store.Kit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.ShopVerifyActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.ShopVerifyDetailActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Shop verification: choosing flowers, cakes or both, then sending the ID cards and licences. */
@RunWith(RobolectricTestRunner.class)
public class ShopVerifyTest {
    private static StubServer server;
    /**
     * The server's record of the merchant, reset before each test; its authentication object is
     * what the detail screen writes to and checks for an earlier submission.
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
        merchant = Kit.freshMerchant(server);
    }

    /**
     * type 1 is flowers, 2 cakes and 3 both, as the titles and sections asserted below show; first
     * true marks a first verification.
     */
    private static ShopVerifyDetailActivity detail(int type, boolean first) throws Exception {
        return open(ShopVerifyDetailActivity.class, new Intent().putExtra("int", type).putExtra("bool", first));
    }

    @Test
    public void chooseToVerifyFlowersAndCakes() throws Exception {
        // A default bean offers both single options, flowers and cakes.
        ShopRecordStatusBean status = new ShopRecordStatusBean();   // not yet verified (isAudit 0)
        ShopVerifyActivity a = open(ShopVerifyActivity.class, new Intent().putExtra("obj", status));
        assertEquals(View.VISIBLE, a.findViewById(R.id.vFlower).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.vCake).getVisibility());
        click(a, R.id.vCakeFlower);
        ShopVerifyDetailActivity d = Kit.next(ShopVerifyDetailActivity.class);
        // Choosing both passes type 3 with first true.
        assertEquals(3, d.getIntent().getIntExtra("int", 0));
        assertTrue(d.getIntent().getBooleanExtra("bool", false));
        assertEquals("鲜花+蛋糕认证", text(d, R.id.toolbar_title));
        for (int id : new int[]{R.id.vCard, R.id.vFlowerLicense, R.id.vCakeLicense, R.id.vFoodLicense})
            assertEquals(View.VISIBLE, d.findViewById(id).getVisibility());
        // The level row is hidden on a first verification; with first false it shows, as
        // verifyACakeShopAgainAtAHigherLevel uses.
        assertEquals(View.GONE, d.findViewById(R.id.vApplyType).getVisibility());
    }

    @Test
    public void firstFlowerShopVerification() throws Exception {
        ShopVerifyDetailActivity d = detail(1, true);
        assertEquals("鲜花店认证", text(d, R.id.toolbar_title));
        assertEquals(View.GONE, d.findViewById(R.id.vCakeLicense).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.vFoodLicense).getVisibility());
        // Until the licence picture, its register number and all four ID pictures are present,
        // every submit gets this same toast.
        click(d, R.id.btn);
        assertEquals("请补充完资料", toast());
        pick(d, R.id.ivLicenseImgUrl);
        type(d, R.id.etRegisterNo, "91510100MA61234567");
        click(d, R.id.btn);
        assertEquals("请补充完资料", toast());                     // the ID cards are still missing
        for (int id : new int[]{R.id.ivCardPositive, R.id.ivCardNegative, R.id.ivLegalCardPositive, R.id.ivLegalCardNegative})
            pick(d, id);
        type(d, R.id.etLegalName, "张三");
        // A 14-character number passes the completeness check but is refused as a legal ID number;
        // the 18-character one ending in X is accepted.
        type(d, R.id.etLegalIDCard, "51010419900101");
        click(d, R.id.btn);
        assertEquals("法人身份证号不正确", toast());
        assertFalse(d.isFinishing());
        type(d, R.id.etLegalIDCard, "51010419900101123X");
        click(d, R.id.btn);
        assertEquals("操作成功", toast());
        assertTrue(d.isFinishing());
        JsonObject auth = merchant.getAsJsonObject("authentication");
        // Status 1 is the under-review state on which the second attempt is refused.
        assertEquals(1, auth.get("status").getAsInt());
        assertEquals(1, auth.get("applyType").getAsInt());
        assertEquals("91510100MA61234567", auth.get("registerNo").getAsString());
        assertEquals("51010419900101123X", auth.get("legalIDCard").getAsString());
        assertTrue(auth.get("legalCardNegative").getAsString().contains("/upload/"));

        d = detail(1, true);                                          // under review: not again
        pick(d, R.id.ivLicenseImgUrl);
        type(d, R.id.etRegisterNo, "91510100MA61234567");
        for (int id : new int[]{R.id.ivCardPositive, R.id.ivCardNegative, R.id.ivLegalCardPositive, R.id.ivLegalCardNegative})
            pick(d, id);
        type(d, R.id.etLegalName, "张三");
        type(d, R.id.etLegalIDCard, "51010419900101123X");
        click(d, R.id.btn);
        // Identical complete data, but the stored status 1 makes the screen refuse and stay open.
        assertEquals("认证资料审核中，请勿重复提交", toast());
        assertFalse(d.isFinishing());
    }

    @Test
    public void verifyACakeShopAgainAtAHigherLevel() throws Exception {
        // An earlier passed verification: status 2, flowers only, with the legal person's name and
        // ID number already on record.
        JsonObject old = new JsonObject();
        old.addProperty("status", 2);
        old.addProperty("applyType", 1);
        old.addProperty("legalName", "张三");
        old.addProperty("legalIDCard", "51010419900101123X");
        merchant.add("authentication", old);
        ShopVerifyDetailActivity d = detail(2, false);
        // With first false the ID card and flower licence sections are hidden, so the stored legal
        // details are not asked for again.
        assertEquals(View.GONE, d.findViewById(R.id.vCard).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.vFlowerLicense).getVisibility());
        assertEquals("蛋糕店等级", text(d, R.id.tvApplyLevel));
        pick(d, R.id.ivBusinessLicenseUrl);
        type(d, R.id.etBusinessLicenseNo, "91510100MA61234567");
        pick(d, R.id.ivFoodLicenseUrl);
        type(d, R.id.etFoodLicenseNo, "JY15101040000001");
        click(d, R.id.btn);
        // Both cake licences are filled, so the level is the only thing still missing.
        assertEquals("请选择店铺等级", toast());
        click(d, R.id.vApplyType);
        Kit.tapInDialog("高端蛋糕店");
        assertEquals("高端蛋糕店", text(d, R.id.tvShopLevel));
        click(d, R.id.btn);
        assertEquals("操作成功", toast());
        assertTrue(d.isFinishing());
        JsonObject auth = merchant.getAsJsonObject("authentication");
        assertEquals(1, auth.get("status").getAsInt());
        assertEquals(2, auth.get("applyType").getAsInt());
        // The new record is under review again with type 2 and the chosen level, and legalName
        // carries over from the old record since this screen had no field for it.
        assertEquals("高端蛋糕店", auth.get("shopLevel").getAsString());
        assertEquals("张三", auth.get("legalName").getAsString());
        assertEquals("JY15101040000001", auth.get("foodLicenseNo").getAsString());
    }
}
