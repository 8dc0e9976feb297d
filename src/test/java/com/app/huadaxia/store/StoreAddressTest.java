/*
 * Checks the store address screen, the street search it opens, and the same screen's
 * delivery-address mode, all against one StubServer per class. Before each test a known Chengdu
 * shop record is attached to the fresh merchant record, and the field shop keeps that object, so
 * after a save the tests read back what the server stored. In store mode (bool true) a save writes
 * area codes, region names, street with house number and coordinates into that record. In delivery
 * mode (bool false) the screen returns the address as its result and leaves the record alone.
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

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageSetAddressActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.AddressGdActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The store's address: region picker, street from the AMap search stand-in, house number; and the delivery-address mode. */
@RunWith(RobolectricTestRunner.class)
public class StoreAddressTest {
    private static StubServer server;
    /**
     * The same object the server holds under shop, so saves by the screens show up here.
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
        shop.addProperty("address", "春熙路 1号");
        shop.addProperty("region", "四川省 成都市 锦江区");
        shop.addProperty("area", "510000,510100,510104");
        shop.addProperty("areaAddress", "四川省 成都市 锦江区");
        // lat and lng are separate strings in the record, while the screens show them as one
        // lng,lat pair such as 104.08055,30.65604.
        shop.addProperty("lat", "30.65604");
        shop.addProperty("lng", "104.08055");
        Kit.freshMerchant(server).add("shop", shop);
    }

    @Test
    public void moveTheStoreToAnotherStreet() throws Exception {
        StoreMannageActivity hub = open(StoreMannageActivity.class, null);
        click(hub, R.id.vSetAddress);
        StoreMannageSetAddressActivity a = Kit.next(StoreMannageSetAddressActivity.class);
        // The hub passes the stored address, which this screen splits at the space into street and
        // house number.
        assertEquals("春熙路", text(a, R.id.etAddress));
        assertEquals("1号", text(a, R.id.etHouse));
        assertEquals("104.08055,30.65604", text(a, R.id.locationTv));
        click(a, R.id.tvArea);
        Kit.tapInDialog("确定");                          // the picker's first entries
        assertEquals("北京市 北京市 东城区", text(a, R.id.tvArea));
        Kit.chooseStreet(a, R.id.etAddress, "王府井", "王府井");
        assertEquals("王府井", text(a, R.id.etAddress));
        // The space inside the house number is dropped on save: 8 号 is stored as 8号 and joined to
        // the street as 王府井 8号.
        type(a, R.id.etHouse, "8 号");
        click(a, R.id.btn);
        assertTrue(a.isFinishing());
        assertEquals("110000,110100,110101", shop.get("area").getAsString());
        assertEquals("北京市 北京市 东城区", shop.get("areaAddress").getAsString());
        assertEquals("王府井 8号", shop.get("address").getAsString());
        // The coordinates now come from the place picked in the street search and replace the
        // Chengdu point.
        assertEquals("39.91403", shop.get("lat").getAsString());
        assertEquals("116.41095", shop.get("lng").getAsString());
        hub = open(StoreMannageActivity.class, null);
        // A newly opened hub reads the saved address.
        assertEquals("王府井 8号", text(hub, R.id.tvAddress));
    }

    @Test
    public void addressRules() throws Exception {
        // Only bool is passed, so there is no area and the save is refused at its first check.
        StoreMannageSetAddressActivity bare = open(StoreMannageSetAddressActivity.class, new Intent().putExtra("bool", true));
        click(bare, R.id.btn);
        assertEquals("a store with no area yet", "请选择所在区域", toast());
        // as the hub opens it before the store has loaded
        StoreMannageSetAddressActivity a = open(StoreMannageSetAddressActivity.class, new Intent().putExtra("bool", true)
                .putExtra("lngLat", "0,0").putExtra("area", "").putExtra("areaAddress", ""));
        // The street search needs a city, so tapping the street field before an area is chosen
        // only shows a toast and starts no screen.
        click(a, R.id.etAddress);
        assertEquals("请选择所在城市区域", toast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        click(a, R.id.btn);
        assertEquals("请选择所在区域", toast());
        click(a, R.id.tvArea);
        // Wheel 0 to 四川省 reloads the later wheels; wheel 2 to 青羊区 then gives the area codes
        // 510000,510100,510105 with 成都市 as the city.
        Kit.turnWheel(0, "四川省");
        Kit.turnWheel(2, "青羊区");
        Kit.tapInDialog("确定");
        click(a, R.id.btn);
        // After the area, the save checks the street and then the house number, in that order.
        assertEquals("请输入详细地址", toast());
        type(a, R.id.etAddress, "东长安街");
        click(a, R.id.btn);
        assertEquals("请输入门牌号", toast());
        type(a, R.id.etHouse, "1号");
        click(a, R.id.btn);
        assertTrue(a.isFinishing());
        assertEquals("东长安街 1号", shop.get("address").getAsString());
        assertEquals("510000,510100,510105", shop.get("area").getAsString());
        assertEquals("四川省 成都市 青羊区", shop.get("areaAddress").getAsString());
        assertEquals("30.65604", shop.get("lat").getAsString());   // not located: the point stays
    }

    @Test
    public void pickADeliveryAddress() throws Exception {
        StoreMannageSetAddressActivity a = open(StoreMannageSetAddressActivity.class, new Intent().putExtra("bool", false)
                .putExtra("areaAddress", "四川省 成都市 锦江区").putExtra("address", "红星路二段 5号"));
        // bool false switches the screen to delivery mode with its own title, and the whole
        // address goes into the house field.
        assertEquals("收货地址", text(a, R.id.toolbar_title));
        assertEquals("红星路二段 5号", text(a, R.id.etHouse));
        type(a, R.id.etHouse, "红星路二段 7号");
        click(a, R.id.btn);
        assertTrue(a.isFinishing());
        // The result carries the area text as tvAreaStr and the edited address as address; the
        // shop record keeps its old address, as checked below.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("四川省 成都市 锦江区", result.getStringExtra("tvAreaStr"));
        assertEquals("红星路二段 7号", result.getStringExtra("address"));
        assertEquals("春熙路 1号", shop.get("address").getAsString());
    }

    @Test
    public void streetSearchFindsPlacesOfTheCityOnly() throws Exception {
        // The city extra limits the search, and the address extra fills in the keyword.
        AddressGdActivity gd = open(AddressGdActivity.class, new Intent().putExtra("city", "成都市").putExtra("address", "春熙"));
        assertEquals("成都市", text(gd, R.id.mapTvCity));
        assertEquals("春熙", text(gd, R.id.mapEtSearchKeyword));
        type(gd, R.id.mapEtSearchKeyword, "广场");
        Screens.run(500);
        RecyclerView list = gd.findViewById(R.id.mapRecyclerView);
        // The count is read from the adapter, and the title from a row that only exists once
        // Kit.rows has measured and laid out the list.
        assertEquals(1, list.getAdapter().getItemCount());       // 天府广场; not Beijing's or Shanghai's
        assertEquals("天府广场", ((android.widget.TextView) Kit.rows(list).get(0).findViewById(R.id.tvTitle)).getText().toString());
        type(gd, R.id.mapEtSearchKeyword, "没有这个地方");
        Screens.run(500);
        // An unmatched keyword empties the list rather than keeping the earlier results.
        assertEquals(0, list.getAdapter().getItemCount());
        type(gd, R.id.mapEtSearchKeyword, "路");
        Screens.run(500);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The clear button empties both the keyword and the list, and the screen stays open since
        // nothing was picked.
        click(gd, R.id.mapIvClear);
        assertEquals("", text(gd, R.id.mapEtSearchKeyword));
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(gd.isFinishing());
    }
}
