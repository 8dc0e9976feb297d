/*
 * Drives the shop application screens under Robolectric against a StubServer shared by the class,
 * and checks what the server stored. Each test logs in and takes the merchant record from
 * Kit.freshMerchant with its store parts cleared. It may then seed an application and an isAudit
 * value into that same object, opens a screen, acts through the Kit helpers, and reads the record
 * again for the submitted fields. Seeding before a screen opens decides what that screen loads,
 * and assertions after a submit see what the screen sent.
 */
package com.app.huadaxia.store;

import static com.app.huadaxia.store.Kit.click;
import static com.app.huadaxia.store.Kit.open;
import static com.app.huadaxia.store.Kit.text;
import static com.app.huadaxia.store.Kit.toast;
import static com.app.huadaxia.store.Kit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.amap.api.maps.model.LatLng;
import com.app.huadaxia.mvp.ui.activity.common.AMapActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.ApplyShopActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageSetAddressActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.StoreApplyActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.UploadDocumentsActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

/** Applying for a shop: the application form, then the ID and licence photos, then the submission. */
@RunWith(RobolectricTestRunner.class)
public class ShopApplyTest {
    /**
     * Started once per class in startServer and stopped in stopServer, so every test in the class
     * talks to the same server; the per-test reset happens on the merchant record, not on the
     * server.
     */
    private static StubServer server;
    /**
     * The server's record of the logged-in merchant, refreshed before each test; tests write into
     * it to set up a state and read from it to check a submission.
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
        // Runs after login so the record belongs to this account; clearing shop, application and
        // authentication and setting isAudit to 0 undoes what earlier tests in the class left
        // behind.
        merchant = Kit.freshMerchant(server);
    }

    /**
     * Opens the long application form with type "0"; edit true makes the form load the merchant's
     * existing application instead of starting blank, as reworkARefusedApplication and
     * editingWithoutAnApplicationClosesTheForm show.
     */
    private static StoreApplyActivity form(boolean edit) throws Exception {
        return open(StoreApplyActivity.class, new Intent().putExtra("type", "0").putExtra("bool", edit));
    }

    /** A refused submission shows msg and opens nothing. */
    private static void refused(StoreApplyActivity a, String msg) throws Exception {
        click(a, R.id.store_apply_submit_tv);
        assertEquals(msg, toast());
        // Takes the next started activity from the application's queue, so null means the submit
        // started no screen, in particular not the documents screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void applyForAFlowerShop() throws Exception {
        StoreApplyActivity a = form(false);
        type(a, R.id.store_apply_phone_et, "13800000001");
        type(a, R.id.store_apply_real_name_et, "张三");
        type(a, R.id.store_apply_shop_name_et, "花语鲜花坊");
        click(a, R.id.store_apply_we_chat_check_ll);              // WeChat is the phone number
        assertEquals(View.GONE, a.findViewById(R.id.store_apply_we_chat_et).getVisibility());
        // The type dialog sets its field on a single tap, while the level dialog needs an entry
        // and then 确定.
        click(a, R.id.store_apply_shop_type_tv);
        Kit.tapInDialog("鲜花店");
        assertEquals("鲜花店", text(a, R.id.store_apply_shop_type_tv));
        click(a, R.id.store_apply_shop_level_tv);
        Kit.tapInDialog("精品花店");
        Kit.tapInDialog("确定");
        assertEquals("精品花店", text(a, R.id.store_apply_shop_level_tv));
        // Confirming the area picker without turning any wheel keeps its first entries, which give
        // 北京市 北京市 东城区 and the codes 110000,110100,110101 checked below.
        click(a, R.id.store_apply_area_tv);
        Kit.tapInDialog("确定");
        assertEquals("北京市 北京市 东城区", text(a, R.id.store_apply_area_tv));
        // Searches 王府井 and takes the place of that title; its coordinates become the stored lngLat
        // checked below, 116.41095,39.91403, longitude first.
        Kit.chooseStreet(a, R.id.store_apply_address_et, "王府井", "王府井");
        assertEquals("王府井", text(a, R.id.store_apply_address_et));
        type(a, R.id.store_apply_address_house, "8号");
        // A valid form starts the documents screen, which Kit.next then takes from the
        // started-activity queue.
        click(a, R.id.store_apply_submit_tv);

        UploadDocumentsActivity docs = Kit.next(UploadDocumentsActivity.class);
        assertEquals(View.GONE, docs.findViewById(R.id.food_image_ll).getVisibility());   // flowers only
        // Each pick answers the picture picker with a new 40 by 30 PNG and waits for its upload;
        // these three fill the ID front, the ID back and the business licence.
        Kit.pick(docs, R.id.upload_documents_id_positive_iv);
        Kit.pick(docs, R.id.upload_documents_id_back_iv);
        Kit.pick(docs, R.id.upload_documents_business_iv);
        click(docs, R.id.upload_documents_submit_tv);
        assertEquals("操作成功", toast());
        assertTrue(docs.isFinishing());
        assertTrue("the form closes too", a.isFinishing());

        // After the documents submit, the merchant record holds the application and isAudit is 1,
        // the value reworkARefusedApplication calls back to review.
        JsonObject app = merchant.getAsJsonObject("application");
        assertEquals(1, merchant.get("isAudit").getAsInt());
        assertEquals("13800000001", app.get("mobileNumber").getAsString());
        assertEquals("13800000001", app.get("weChat").getAsString());
        assertEquals("花语鲜花坊", app.get("shopName").getAsString());
        // The choices above map to stored codes: 鲜花店 gives shopType 1, 精品花店 gives flowerLevel 2,
        // and with no cake chosen cakeLevel stays 0.
        assertEquals(1, app.get("shopType").getAsInt());
        assertEquals(2, app.get("flowerLevel").getAsInt());
        assertEquals(0, app.get("cakeLevel").getAsInt());
        assertEquals("110000,110100,110101", app.get("area").getAsString());
        assertEquals("北京市 北京市 东城区", app.get("areaAddress").getAsString());
        // Street and house number are joined with one space: 王府井 and 8号 give 王府井 8号.
        assertEquals("王府井 8号", app.get("address").getAsString());
        assertEquals("116.41095,39.91403", app.get("lngLat").getAsString());
        assertEquals("张三", app.get("realName").getAsString());
        // Each picture field holds the path its upload returned, so it contains /upload/; the food
        // licence key is absent because that section was hidden.
        for (String k : new String[]{"cardPositive", "cardNegative", "businessLicense"})
            assertTrue(k, app.get(k).getAsString().contains("/upload/"));
        assertFalse(app.has("foodBusinessLicense"));
    }

    @Test
    public void formRules() throws Exception {
        StoreApplyActivity a = form(false);
        // A seven-digit number fails the phone format check; the eleven-digit number passes it.
        type(a, R.id.store_apply_phone_et, "1380000");
        refused(a, "请输入正确的手机号码");
        type(a, R.id.store_apply_phone_et, "13800000001");
        type(a, R.id.store_apply_spare_phone_et, "1390000");
        refused(a, "请输入正确的备用手机号");
        // The spare phone equal to the phone is only reported once the real name is filled;
        // clearing the spare field then passes, so an empty spare phone is allowed.
        type(a, R.id.store_apply_spare_phone_et, "13800000001");
        refused(a, "请输入您的姓名");
        type(a, R.id.store_apply_real_name_et, "张三");
        refused(a, "备用手机号不能和手机号相同");
        type(a, R.id.store_apply_spare_phone_et, "");
        refused(a, "请输入店铺名称");
        // The # is refused; the shop name may hold only Chinese, English letters and digits.
        type(a, R.id.store_apply_shop_name_et, "花语#小店");
        refused(a, "店铺名不能包含特殊字符，只能输入中文、英文、数字，请修改");
        type(a, R.id.store_apply_shop_name_et, "花语小店");
        refused(a, "请选择店铺类型");
        // The level field refuses to open before a type is chosen, and the location field refuses
        // before an area is chosen, each with its own toast.
        click(a, R.id.store_apply_shop_level_tv);
        assertEquals("请先选择店铺类型", toast());
        click(a, R.id.store_apply_shop_type_tv);
        Kit.tapInDialog("蛋糕店");
        refused(a, "请选择店铺等级");
        click(a, R.id.store_apply_shop_level_tv);
        Kit.tapInDialog("高端蛋糕店");
        Kit.tapInDialog("确定");
        refused(a, "请选择地区");
        click(a, R.id.store_apply_location_tv);
        assertEquals("请选择所在区域", toast());
        click(a, R.id.store_apply_area_tv);
        Kit.tapInDialog("确定");
        refused(a, "请输入街道地址");
        // None of the refusals closed the form.
        assertFalse(a.isFinishing());
    }

    /**
     * Seeds a complete application into the merchant record, with both ID cards and the business
     * licence already uploaded, and returns it so a test can remove fields. The three ints are the
     * stored codes: 3, 2, 1 are shown as 鲜花店+蛋糕店 and 精品花店+大众蛋糕店 in reworkARefusedApplication.
     */
    private JsonObject application(int shopType, int flower, int cake) {
        JsonObject app = new JsonObject();
        app.addProperty("mobileNumber", "13800000001");
        app.addProperty("spareMobileNumber", "13900000009");
        app.addProperty("shopName", "花语小店");
        app.addProperty("shopType", shopType);
        app.addProperty("flowerLevel", flower);
        app.addProperty("cakeLevel", cake);
        app.addProperty("weChat", "huayu88");
        // Stored longitude first; the edit form shows this pair unchanged in its coordinate field.
        app.addProperty("lngLat", "104.08055,30.65604");
        app.addProperty("area", "510000,510100,510104");
        app.addProperty("areaAddress", "四川省 成都市 锦江区");
        // Street and house number joined by one space, which the edit form splits back into its
        // two fields.
        app.addProperty("address", "春熙路 1号");
        app.addProperty("realName", "张三");
        app.addProperty("cardPositive", "upload/card1.jpg");
        app.addProperty("cardNegative", "upload/card2.jpg");
        app.addProperty("businessLicense", "upload/licence.jpg");
        merchant.add("application", app);
        return app;
    }

    @Test
    public void reworkARefusedApplication() throws Exception {
        application(3, 2, 1);
        // An application on record with isAudit 3 is the refused state that edit mode reloads.
        merchant.addProperty("isAudit", 3);
        StoreApplyActivity a = form(true);
        assertEquals("13800000001", text(a, R.id.store_apply_phone_et));
        assertEquals("13900000009", text(a, R.id.store_apply_spare_phone_et));
        assertEquals("huayu88", text(a, R.id.store_apply_we_chat_et));
        assertEquals("鲜花店+蛋糕店", text(a, R.id.store_apply_shop_type_tv));
        assertEquals("精品花店+大众蛋糕店", text(a, R.id.store_apply_shop_level_tv));
        assertEquals("四川省 成都市 锦江区", text(a, R.id.store_apply_area_tv));
        // The stored 春熙路 1号 is split at the space: the street goes to one field and the house
        // number to the other.
        assertEquals("春熙路", text(a, R.id.store_apply_address_et));
        assertEquals("1号", text(a, R.id.store_apply_address_house));
        assertEquals("104.08055,30.65604", text(a, R.id.store_apply_xy_tv));
        // With a point already known, the location button reads 重新定位.
        assertEquals("重新定位", text(a, R.id.store_apply_location_tv));
        type(a, R.id.store_apply_shop_name_et, "花语鲜花蛋糕");
        click(a, R.id.store_apply_submit_tv);

        // Shop type 3 includes cakes, so the food licence section is shown; the other pictures are
        // kept from the seeded application, so only the food licence is picked.
        UploadDocumentsActivity docs = Kit.next(UploadDocumentsActivity.class);
        assertEquals(View.VISIBLE, docs.findViewById(R.id.food_image_ll).getVisibility());
        Kit.pick(docs, R.id.upload_documents_food_iv);
        click(docs, R.id.upload_documents_submit_tv);
        assertTrue(docs.isFinishing());
        JsonObject app = merchant.getAsJsonObject("application");
        assertEquals(1, merchant.get("isAudit").getAsInt());     // back to review
        assertEquals("花语鲜花蛋糕", app.get("shopName").getAsString());
        assertEquals("春熙路 1号", app.get("address").getAsString());
        assertEquals("huayu88", app.get("weChat").getAsString());
        // An unpicked picture keeps its old path, upload/card1.jpg here, while the food licence
        // was newly uploaded.
        assertEquals("upload/card1.jpg", app.get("cardPositive").getAsString());
        assertTrue(app.has("foodBusinessLicense"));
    }

    @Test
    public void supplyMissingDocumentsOfAPassedShop() throws Exception {
        // Type 2 with cake level 3 and flower level 0; the business licence is removed so it
        // becomes the missing document.
        JsonObject app = application(2, 0, 3);
        app.remove("businessLicense");
        merchant.addProperty("isAudit", 2);
        UploadDocumentsActivity docs = open(UploadDocumentsActivity.class, null);   // as "我的" opens it
        // The food section shows because the seeded shop type includes cakes, although the intent
        // carries no type.
        assertEquals(View.VISIBLE, docs.findViewById(R.id.food_image_ll).getVisibility());
        Kit.pick(docs, R.id.upload_documents_business_iv);
        click(docs, R.id.upload_documents_submit_tv);
        assertTrue(docs.isFinishing());
        assertEquals(2, merchant.get("isAudit").getAsInt());     // stays passed
        // Only the missing licence was picked; the record gains it while isAudit keeps its passed
        // value.
        assertTrue(merchant.getAsJsonObject("application").has("businessLicense"));
    }

    @Test
    public void applyThroughTheShortForm() throws Exception {
        open(StoreMannageSetAddressActivity.class, new Intent().putExtra("bool", true).putExtra("area", ""));
        Screens.run(800);                                  // that screen fetched and cached the regions file
        ApplyShopActivity a = open(ApplyShopActivity.class, null);
        // The business scope (经营范围) must come before the levels; choosing both flowers and cakes
        // makes the level dialog take one flower level and one cake level before 确定.
        click(a, R.id.tvShopLevel);
        assertEquals("请选择经营范围", toast());
        click(a, R.id.tvJyfw);
        Kit.tapInDialog("鲜花店+蛋糕店");
        click(a, R.id.tvShopLevel);
        Kit.tapInDialog("大众花店");
        Kit.tapInDialog("精品蛋糕店");
        Kit.tapInDialog("确定");
        assertEquals("大众花店+精品蛋糕店", text(a, R.id.tvShopLevel));
        type(a, R.id.etMobile, "13800000001");
        type(a, R.id.etShopName, "花语小店");
        click(a, R.id.tvArea);
        // Turning wheel 0 to 四川省 fires its listener as a swipe would, so the later wheels reload;
        // wheel 2 is then set to 青羊区 while the city reads 成都市.
        Kit.turnWheel(0, "四川省");
        Kit.turnWheel(2, "青羊区");
        Kit.tapInDialog("确定");
        // This form joins the three names with no spaces, unlike the long form.
        assertEquals("四川省成都市青羊区", text(a, R.id.tvArea));
        type(a, R.id.etShopAddress, "春熙路1号");
        click(a, R.id.btn);
        // Without coordinates the submit only shows this toast and the form stays open.
        assertEquals("请定位坐标", toast());
        click(a, R.id.tvLatLng);                           // the map screen answers with the located point
        ShadowActivity.IntentForResult map = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AMapActivity.class.getName(), map.intent.getComponent().getClassName());
        // The map screen is given the city of the chosen area.
        assertEquals("成都市", map.intent.getStringExtra("city"));
        // The answer is a LatLng extra named obj, latitude 30.65604 then longitude 104.08055.
        shadowOf(a).receiveResult(map.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("obj", new LatLng(30.65604, 104.08055)));
        // The field shows latitude first, as the LatLng holds it, while the stored lngLat below
        // puts longitude first: 104.08055,30.65604.
        assertEquals("30.65604,104.08055", text(a, R.id.tvLatLng));
        click(a, R.id.btn);
        assertTrue(a.isFinishing());
        JsonObject app = merchant.getAsJsonObject("application");
        assertEquals(1, merchant.get("isAudit").getAsInt());
        // 大众花店 stores flowerLevel 1 and 精品蛋糕店 stores cakeLevel 2; 青羊区 gives area code 510105,
        // where 锦江区 was 510104.
        assertEquals(3, app.get("shopType").getAsInt());
        assertEquals(1, app.get("flowerLevel").getAsInt());
        assertEquals(2, app.get("cakeLevel").getAsInt());
        assertEquals("510000,510100,510105", app.get("area").getAsString());
        assertEquals("104.08055,30.65604", app.get("lngLat").getAsString());
    }

    @Test
    public void editingWithoutAnApplicationClosesTheForm() throws Exception {
        // freshMerchant removed any application, so edit mode has nothing to load, says so and
        // closes.
        StoreApplyActivity a = form(true);
        assertEquals("暂无入驻申请", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void theFormOpenedAtStartCannotBeLeft() throws Exception {
        // type "1" is the form shown at start: its back arrow is hidden and the back key is
        // consumed, returning true without finishing the screen.
        StoreApplyActivity a = open(StoreApplyActivity.class, new Intent().putExtra("type", "1"));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.toolbar_back).getVisibility());
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
    }
}
