/*
 * Robolectric tests for the photo screen in store mode ("bool" true) and staff mode ("bool"
 * false), with the photo limit of three shown in each tile's counter. Each test starts from a shop
 * seeded with two photos per list, and the screen shows them as tiles followed by an add tile.
 * Adding, deleting and saving are checked against the comma-separated path lists the stub server
 * writes back into the same `shop` object.
 */
package com.app.huadaxia.store;

import static com.app.huadaxia.store.Kit.click;
import static com.app.huadaxia.store.Kit.open;
import static com.app.huadaxia.store.Kit.text;
import static com.app.huadaxia.store.Kit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreStuffUploadPicActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Store and staff photos (at most 3 each): shown from the server, added from the gallery, deleted, saved. */
@RunWith(RobolectricTestRunner.class)
public class StorePhotosTest {
    /**
     * Started once for the class and shared by both tests.
     */
    private static StubServer server;
    private JsonObject shop;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each list is seeded with two paths, so a store-mode test begins one photo below the limit of
     * three.
     */
    @Before
    public void login() throws Exception {
        Screens.login(Kit.PHONE, "123456");
        shop = new JsonObject();
        shop.addProperty("shopName", "花语小店");
        shop.addProperty("environmentPictures", "upload/e1.jpg,upload/e2.jpg");
        shop.addProperty("teamShowPictures", "upload/t1.jpg,upload/t2.jpg");
        Kit.freshMerchant(server).add("shop", shop);
    }

    private static List<View> tiles(StoreStuffUploadPicActivity a) {
        // Returns every row of the photo grid, which includes the add tile after the photos.
        return Kit.rows((RecyclerView) a.findViewById(R.id.mRecyclerView));
    }

    @Test
    public void addAThirdStorePhoto() throws Exception {
        StoreStuffUploadPicActivity a = open(StoreStuffUploadPicActivity.class, new Intent().putExtra("bool", true));
        assertEquals("店铺照片", text(a, R.id.toolbar_title));
        List<View> tiles = tiles(a);
        // Two photos plus the add tile make three rows; the add tile is visible and its counter
        // reads "2/3".
        assertEquals(3, tiles.size());
        assertEquals(View.VISIBLE, tiles.get(2).findViewById(R.id.vAddImg).getVisibility());
        assertEquals("2/3", ((android.widget.TextView) tiles.get(2).findViewById(R.id.tvNum)).getText().toString());
        // `Kit.pick` goes through the add tile to supply a gallery image to the screen.
        Kit.pick(a, tiles.get(2).findViewById(R.id.vAddImg));
        tiles = tiles(a);
        // Three photos plus the add tile make four rows. The add tile is hidden (GONE) because the
        // limit of three is reached.
        assertEquals(4, tiles.size());
        assertEquals(View.GONE, tiles.get(3).getVisibility());   // the add tile goes once there are 3
        click(a, R.id.btnSave);
        // `Screens.run(1000)` gives the upload and save time to finish before the stored list is
        // read.
        Screens.run(1000);
        // The saved list keeps the two existing paths in order and appends the uploaded one. The
        // staff list is left untouched.
        String[] saved = shop.get("environmentPictures").getAsString().split(",");
        assertEquals(3, saved.length);
        assertEquals("upload/e1.jpg", saved[0]);
        assertEquals("upload/e2.jpg", saved[1]);
        assertTrue("the new photo was uploaded", saved[2].contains("/upload/"));
        assertEquals("upload/t1.jpg,upload/t2.jpg", shop.get("teamShowPictures").getAsString());
        assertEquals("操作成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteAStaffPhoto() throws Exception {
        StoreStuffUploadPicActivity a = open(StoreStuffUploadPicActivity.class, new Intent().putExtra("bool", false));
        assertEquals("员工照片", text(a, R.id.toolbar_title));
        // Deleting the first staff photo leaves one photo plus the add tile, two rows. Saving then
        // stores only "upload/t2.jpg".
        click(tiles(a).get(0).findViewById(R.id.vDelete));
        assertEquals(2, tiles(a).size());
        click(a, R.id.btnSave);
        assertEquals("upload/t2.jpg", shop.get("teamShowPictures").getAsString());
        assertTrue(a.isFinishing());
    }
}
