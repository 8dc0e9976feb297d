/*
 * Robolectric tests that drive the store management hub and each settings screen it opens, against
 * a stub server started once for the class. Before each test the merchant logs in and a fresh shop
 * JSON object is attached to a fresh merchant on that server. Screens read their values from it,
 * and saves write back into the same object, so assertions check `shop` directly after a tap.
 * Intents started by taps are taken one at a time from the application's shadow queue.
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
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.user.setting.UserInfoSetActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.SetOrderDistanceActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.SetOrderTypeActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.SetPushDistanceActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageSetAddressActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageSetAreaAndPushActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreStuffUploadPicActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The store management hub and the settings it opens: name and intro, distances, order type, delivery range, push count. */
@RunWith(RobolectricTestRunner.class)
public class StoreMannageTest {
    /**
     * Shared by every test in the class: created by `startServer` before the first test and
     * stopped by `stopServer` after the last.
     */
    private static StubServer server;
    /**
     * Rebuilt in `login` before each test, so edits saved by one test never reach the next.
     */
    private JsonObject shop;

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
        shop = new JsonObject();
        shop.addProperty("shopName", "花语小店");
        shop.addProperty("shopExplain", "只卖当季鲜花");
        shop.addProperty("shopLogo", "upload/logo.jpg");
        // Distances are stored as plain strings; the hub appends the unit, so "8" shows as "8KM"
        // and "6" as "6KM".
        shop.addProperty("pushKilometer", "8");
        shop.addProperty("kilometers", "6");
        // The hub shows order type "1" as 鲜花; `setTheOrderType` shows that "2" displays as 蛋糕.
        shop.addProperty("orderType", "1");
        shop.addProperty("address", "春熙路 1号");
        shop.addProperty("region", "四川省 成都市 锦江区");
        // Province, city and district codes joined by commas; the address screen receives this
        // string unchanged as its "area" extra.
        shop.addProperty("area", "510000,510100,510104");
        shop.addProperty("areaAddress", "四川省 成都市 锦江区");
        // Latitude and longitude are kept apart here, but the address screen gets them joined
        // longitude first: "104.08055,30.65604".
        shop.addProperty("lat", "30.65604");
        shop.addProperty("lng", "104.08055");
        shop.addProperty("environmentPictures", "");
        shop.addProperty("teamShowPictures", "");
        Kit.freshMerchant(server).add("shop", shop);
    }

    /**
     * Robolectric's `getNextStartedActivity` removes the oldest recorded intent and returns it, or
     * null when none is left. Each call therefore consumes one intent, and callers must take them
     * in the order the screens were started.
     */
    private Intent started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i;
    }

    @Test
    public void hubShowsTheStore() throws Exception {
        StoreMannageActivity hub = open(StoreMannageActivity.class, null);
        assertEquals("花语小店", text(hub, R.id.etShopName));
        assertEquals("只卖当季鲜花", text(hub, R.id.etJianjie));
        assertEquals("8KM", text(hub, R.id.tvDistance));
        assertEquals("6KM", text(hub, R.id.tvOrderDistance));
        assertEquals("鲜花", text(hub, R.id.tvOrderType));
        assertEquals("春熙路 1号", text(hub, R.id.tvAddress));
        assertEquals("四川省 成都市 锦江区", text(hub, R.id.tvRegionArea));
    }

    @Test
    public void hubOpensEachSetting() throws Exception {
        // `ids` and `screens` are parallel arrays: tapping `ids[i]` must start `screens[i]`. Store
        // photos and staff photos open the same activity and are told apart only by the "bool"
        // extra, checked below.
        StoreMannageActivity hub = open(StoreMannageActivity.class, null);
        int[] ids = {R.id.vSetPushDistance, R.id.vSetOrderDistance, R.id.vSetOrderType, R.id.vStorePic, R.id.vStaffPic,
                R.id.vStoreHeadPic, R.id.vSetOrderArea, R.id.vSetAddress};
        Class<?>[] screens = {SetPushDistanceActivity.class, SetOrderDistanceActivity.class, SetOrderTypeActivity.class,
                StoreStuffUploadPicActivity.class, StoreStuffUploadPicActivity.class, UserInfoSetActivity.class,
                StoreMannageSetAreaAndPushActivity.class, StoreMannageSetAddressActivity.class};
        Intent[] intents = new Intent[ids.length];
        for (int i = 0; i < ids.length; i++) {
            hub.findViewById(ids[i]).performClick();
            // Each pass takes exactly one intent after its click. If a click started nothing,
            // `started()` returns null and the component lookup fails.
            Screens.run(50);
            intents[i] = started();
            assertEquals(screens[i].getName(), intents[i].getComponent().getClassName());
        }
        // Each default passed to `getBooleanExtra` is the opposite of the expected value, so a
        // missing extra fails the assertion instead of passing silently. Index 3 (store photos)
        // expects true, 4 (staff photos) and 5 (head picture) expect false.
        assertTrue(intents[3].getBooleanExtra("bool", false));
        assertFalse(intents[4].getBooleanExtra("bool", true));
        assertFalse(intents[5].getBooleanExtra("bool", true));
        assertEquals("upload/logo.jpg", intents[5].getStringExtra("str"));
        // Index 6 opens the area-and-push screen with "bool" true, the delivery-range mode that
        // `chooseTheDeliveryRangeOncePerDay` checks.
        assertTrue(intents[6].getBooleanExtra("bool", false));
        Intent address = intents[7];
        assertEquals("104.08055,30.65604", address.getStringExtra("lngLat"));
        assertEquals("510000,510100,510104", address.getStringExtra("area"));
        assertEquals("四川省 成都市 锦江区", address.getStringExtra("areaAddress"));
        assertEquals("春熙路 1号", address.getStringExtra("address"));
    }

    @Test
    public void renameTheShopAndRewriteTheIntro() throws Exception {
        StoreMannageActivity hub = open(StoreMannageActivity.class, null);
        // The padded name " 花语鲜花坊 " is stored trimmed, as the assertion on `shopName` shows.
        type(hub, R.id.etShopName, " 花语鲜花坊 ");
        type(hub, R.id.etJianjie, "鲜花蛋糕，同城速送");
        // A successful save shows 操作成功 and closes the hub.
        click(hub, R.id.vBtn);
        assertEquals("花语鲜花坊", shop.get("shopName").getAsString());
        assertEquals("鲜花蛋糕，同城速送", shop.get("shopExplain").getAsString());
        assertEquals("操作成功", toast());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void renameRules() throws Exception {
        StoreMannageActivity hub = open(StoreMannageActivity.class, null);
        click(hub, R.id.vBtn);                        // nothing changed: nothing is sent
        assertNull(toast());
        assertFalse(hub.isFinishing());
        // A name made only of spaces counts as empty and gets the 请输入店铺名 prompt.
        type(hub, R.id.etShopName, "   ");
        click(hub, R.id.vBtn);
        assertEquals("请输入店铺名", toast());
        // Twenty-one characters, one over the 20-character limit: two runs of 一 to 十 (10 each)
        // plus a trailing 一.
        type(hub, R.id.etShopName, "一二三四五六七八九十一二三四五六七八九十一");
        click(hub, R.id.vBtn);
        assertEquals("店铺名称不能超过20个字", toast());
        // None of the refused attempts reached the server, so the seeded name is still stored.
        assertEquals("花语小店", shop.get("shopName").getAsString());
        assertFalse(hub.isFinishing());
    }

    /** Taps the label showing text in the screen's label grid. */
    private static void tapLabel(android.app.Activity a, String text) throws Exception {
        // The push-distance and order-type screens both use the `rvDistanceLabel` grid, so this
        // helper serves both. `Kit.rows` runs first and its result is discarded; `Kit.find` then
        // searches the same grid for the label text.
        Kit.rows(a.findViewById(R.id.rvDistanceLabel));
        click(Kit.find(a.findViewById(R.id.rvDistanceLabel), text));
    }

    @Test
    public void setThePushDistanceFromAPresetLabel() throws Exception {
        StoreMannageActivity hub = open(StoreMannageActivity.class, null);
        click(hub, R.id.vSetPushDistance);
        SetPushDistanceActivity set = Kit.next(SetPushDistanceActivity.class);
        // The push-distance screen offers four preset labels.
        assertEquals(4, Kit.rows(set.findViewById(R.id.rvDistanceLabel)).size());
        tapLabel(set, "10KM");
        // Tapping "10KM" puts only the number "10" into the input, and that number is what gets
        // saved to `pushKilometer`.
        assertEquals("10", text(set, R.id.etDistance));
        click(set, R.id.toolbar_right);
        assertEquals("保存成功", toast());
        assertTrue(set.isFinishing());
        assertEquals("10", shop.get("pushKilometer").getAsString());
        // A newly opened hub reads the saved value back from the server and shows it as "10KM".
        assertEquals("10KM", text(open(StoreMannageActivity.class, null), R.id.tvDistance));
    }

    @Test
    public void setTheOrderDistanceByTyping() throws Exception {
        SetOrderDistanceActivity set = open(SetOrderDistanceActivity.class, null);
        click(set, R.id.toolbar_right);
        // An empty input gets the prompt to choose or type a distance.
        assertEquals("请选择或输入抢单公里数", toast());
        type(set, R.id.etDistance, "0");
        click(set, R.id.toolbar_right);
        // Zero is refused because the distance must be greater than 0 and at most 100; the screen
        // stays open.
        assertEquals("公里数须大于0且不超过100", toast());
        assertFalse(set.isFinishing());
        type(set, R.id.etDistance, "7.50");
        click(set, R.id.toolbar_right);
        assertTrue(set.isFinishing());
        // "7.50" is stored as "7.5", without the trailing zero.
        assertEquals("7.5", shop.get("kilometers").getAsString());
    }

    @Test
    public void setTheOrderType() throws Exception {
        SetOrderTypeActivity set = open(SetOrderTypeActivity.class, null);
        // The order-type screen reuses the `etDistance` input for the type code, and a typed code
        // of 5 is refused as an invalid type.
        type(set, R.id.etDistance, "5");
        click(set, R.id.toolbar_right);
        assertEquals("接单类型不正确", toast());
        assertFalse(set.isFinishing());
        tapLabel(set, "蛋糕");
        // The 蛋糕 label writes code "2" into the input; after saving, the hub shows 蛋糕 again.
        assertEquals("2", text(set, R.id.etDistance));
        click(set, R.id.toolbar_right);
        assertTrue(set.isFinishing());
        assertEquals("2", shop.get("orderType").getAsString());
        assertEquals("蛋糕", text(open(StoreMannageActivity.class, null), R.id.tvOrderType));
    }

    private static boolean checked(View row) {
        // A row counts as chosen when its `mCheckBox` is checked.
        return ((CheckBox) row.findViewById(R.id.mCheckBox)).isChecked();
    }

    @Test
    public void chooseTheDeliveryRangeOncePerDay() throws Exception {
        // "bool" true opens the delivery-range mode, titled 设置配送范围, with four choices.
        StoreMannageSetAreaAndPushActivity set = open(StoreMannageSetAreaAndPushActivity.class, new Intent().putExtra("bool", true));
        assertEquals("设置配送范围", text(set, R.id.tvType));
        RecyclerView list = set.findViewById(R.id.mRecyclerView);
        List<View> rows = Kit.rows(list);
        assertEquals(4, rows.size());
        assertEquals("10km内接单", ((android.widget.TextView) rows.get(2).findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(checked(rows.get(0)));          // the current choice
        // Saving before any row is newly ticked is refused with 请勾选设置项, even though row 0 already
        // shows as checked.
        click(set, R.id.vBtn);
        assertEquals("请勾选设置项", toast());
        click(rows.get(2));
        // The rows are fetched again after the click so the checks are read from the current
        // views. Row 2 becomes checked and row 0 unchecked, so only one choice is held at a time.
        rows = Kit.rows(list);
        assertTrue(checked(rows.get(2)));
        assertFalse(checked(rows.get(0)));
        click(set, R.id.vBtn);
        assertTrue(set.isFinishing());
        // The chosen range is stored as code SA10 under `shop.sendArea.pushFrequencyCode`.
        assertEquals("SA10", shop.getAsJsonObject("sendArea").get("pushFrequencyCode").getAsString());

        // On reopening, the saved choice shows at row 2. Changing it again the same day is refused
        // with the one-day message, the screen stays open, and SA10 is kept.
        set = open(StoreMannageSetAreaAndPushActivity.class, new Intent().putExtra("bool", true));
        rows = Kit.rows(set.findViewById(R.id.mRecyclerView));
        assertTrue(checked(rows.get(2)));
        click(rows.get(3));
        click(set, R.id.vBtn);
        assertEquals("设置成功1天后才能再次更改", toast());
        assertFalse(set.isFinishing());
        assertEquals("SA10", shop.getAsJsonObject("sendArea").get("pushFrequencyCode").getAsString());
    }

    @Test
    public void chooseThePushCount() throws Exception {
        // "bool" false opens the push-count mode: three choices, with row 1 labelled 推送3次. Saving
        // it stores PF3 under `shop.pushCount.pushFrequencyCode`.
        StoreMannageSetAreaAndPushActivity set = open(StoreMannageSetAreaAndPushActivity.class, new Intent().putExtra("bool", false));
        assertEquals("设置推送次数", text(set, R.id.tvType));
        List<View> rows = Kit.rows(set.findViewById(R.id.mRecyclerView));
        assertEquals(3, rows.size());
        assertEquals("推送3次", ((android.widget.TextView) rows.get(1).findViewById(R.id.tvTitle)).getText().toString());
        click(rows.get(1));
        click(set, R.id.vBtn);
        assertTrue(set.isFinishing());
        assertEquals("PF3", shop.getAsJsonObject("pushCount").get("pushFrequencyCode").getAsString());
    }
}
