/*
 * Exercises the cloud-printer screens against a stub server, whose JSON state (printers,
 * printerConfigs) the tests seed and then read back to check what the app sent. Each test starts
 * with no printers, no saved config and Bluetooth printing off. The phone has Bluetooth, GPS and
 * the needed permissions, because the printer screen also lists Bluetooth printers. Small helpers
 * find a view by its exact text, answer the confirm popup, type into fields and add a printer
 * through the add screen. The tests cover turning cloud printing on and off, adding printers,
 * setting the default, deleting a printer, validation on the add form, printing an order and an
 * expired login.
 */
package com.app.huadaxia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.app.Variable;
import com.app.huadaxia.mvp.ui.activity.order.OrderReceivedDetailActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.PrinterAddActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.PrinterSetActivity;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Cloud printers: switching cloud printing on, adding printers, choosing the default, deleting one, the saved switches. */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterTest {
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
    public void setUp() throws Exception {
        Screens.login("13800000001", "123456");
        // Bluetooth printing is a static flag that outlives a test, so it is reset here before the
        // cloud switches are checked.
        Variable.isBluetooth = "0";
        // Removing both lists makes each test start as a merchant with no printers and no saved
        // printer config.
        server.state.remove("printers");
        server.state.remove("printerConfigs");
        // The printer screen also lists Bluetooth printers: the phone has Bluetooth on, GPS on, permissions granted.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowBluetoothAdapter bt = shadowOf(BluetoothAdapter.getDefaultAdapter());
        bt.setEnabled(true);
        bt.setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static JsonArray printers() {
        // An absent printers list reads as empty, so tests can count printers before any has been
        // added.
        return server.state.has("printers") ? server.list("printers") : new JsonArray();
    }

    private static JsonObject printer(String code) {
        // A linear search by printerCode that returns the first match, or null when no printer has
        // that code; the deletion check relies on the null.
        for (JsonElement e : printers())
            if (code.equals(e.getAsJsonObject().get("printerCode").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject config() {
        // Only the first config entry is read, so at least one must exist; the tests create it by
        // turning a switch on or by seeding it.
        return server.list("printerConfigs").get(0).getAsJsonObject();
    }

    private static View byText(View v, String text) {
        // Depth-first, the view before its children: the first TextView whose whole text equals
        // text wins, and a partial match does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Answers "确定" in the confirm popup that asks the question. */
    private static void confirm(String question) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        // The popup's text is checked first, so a wrong popup fails here instead of being
        // confirmed.
        assertTrue(Screens.text(root).contains(question));
        byText(root, "确定").performClick();
        Screens.run(800);
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void addPrinter(PrinterSetActivity set, String name, String sn) throws Exception {
        set.findViewById(R.id.ll_PrinterAdd).performClick();
        PrinterAddActivity add = (PrinterAddActivity) Screens.next();
        View screen = add.getWindow().getDecorView();
        type(screen, R.id.etPrinterName, name);
        type(screen, R.id.etSNCode, sn);
        add.findViewById(R.id.vBtn).performClick();
        Screens.run(1100);
        // Success is judged by the toast and by the add screen closing itself.
        assertEquals("添加打印机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    private static View row(RecyclerView list, String name) {
        // Only rows the list currently has as children are searched, so a row that is not laid out
        // reads as null.
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvPrinterName)).getText().toString())) return list.getChildAt(i);
        return null;
    }

    @Test
    public void addPrintersChooseTheDefaultAndDeleteOne() throws Exception {
        ActivityController<PrinterSetActivity> c = Robolectric.buildActivity(PrinterSetActivity.class).setup();
        PrinterSetActivity set = c.get();
        Screens.run(600);
        // With no saved config, the printer list and the add section stay hidden.
        assertEquals("no config yet: cloud printing is off", View.GONE, set.findViewById(R.id.ll_printer_listorAdd).getVisibility());

        set.findViewById(R.id.tv_Start_up).performClick();
        Screens.run(800);
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_printer_listorAdd).getVisibility());
        // Turning cloud printing on saves a config with cloudSwitch 1 on the server.
        assertEquals("1", config().get("cloudSwitch").getAsString());

        addPrinter(set, "前台打印机", "SN1001");
        addPrinter(set, "后厨打印机", "SN1002");
        // The new printer is stored under the logged-in merchant's account code, A10001.
        assertEquals("A10001", printer("SN1001").get("accountCode").getAsString());
        assertEquals("the first printer is the default", "1", printer("SN1001").get("defaultPrinter").getAsString());

        // Pausing and resuming stands in for returning from the add screen, and the list is
        // reloaded on resume.
        c.pause().resume();   // back from the add screen: the list reloads
        Screens.run(800);
        RecyclerView list = set.findViewById(R.id.rv_CloudList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(row(list, "前台打印机"));

        // Tapping a row asks whether to make it the default; confirming moves the default flag, so
        // the old default drops to 0.
        row(list, "后厨打印机").performClick();
        confirm("是否设置为默认打印机？");
        assertEquals("默认打印机设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", printer("SN1002").get("defaultPrinter").getAsString());
        assertEquals("0", printer("SN1001").get("defaultPrinter").getAsString());

        // The delete icon, once confirmed, removes the printer from the server and its row from
        // the list.
        row(list, "前台打印机").findViewById(R.id.iv_delete).performClick();
        confirm("确定要删除打印机？");
        assertNull(printer("SN1001"));
        assertEquals(1, printers().size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(row(list, "前台打印机"));
    }

    @Test
    public void aPrinterNeedsANameAndAnUnusedSnCode() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("accountCode", "A10002");
        other.addProperty("printerCode", "SN9");
        other.addProperty("printerName", "别家的");
        // Seeds a printer held by another account (A10002), so its SN code counts as taken.
        server.state.add("printers", new JsonArray());
        server.list("printers").add(other);

        PrinterAddActivity add = Robolectric.buildActivity(PrinterAddActivity.class).setup().get();
        View screen = add.getWindow().getDecorView();
        // With both fields empty, the name is the first thing checked.
        add.findViewById(R.id.vBtn).performClick();
        assertEquals("请输入打印机名称", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.etPrinterName, "前台打印机");
        Screens.run(1100);
        add.findViewById(R.id.vBtn).performClick();
        assertEquals("请输入或扫描SN码", ShadowToast.getTextOfLatestToast());

        EditText sn = add.findViewById(R.id.etSNCode);
        // Appending a space to an empty field leaves it empty, so spaces are filtered out as they
        // are typed.
        sn.append(" ");
        assertEquals("a typed space is dropped", "", sn.getText().toString());
        sn.setText("SN9");
        Screens.run(1100);
        add.findViewById(R.id.vBtn).performClick();
        Screens.run(1000);
        // SN9 is refused even though another account holds it; the screen stays open and no
        // printer is added.
        assertEquals("该打印机已被添加", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, printers().size());
    }

    @Test
    public void savedSwitchesShowAndChange() throws Exception {
        // A saved config with cloud printing on and auto printing off, as the server would return
        // it.
        JsonObject saved = new JsonObject();
        saved.addProperty("accountCode", "A10001");
        saved.addProperty("cloudSwitch", "1");
        saved.addProperty("autoSwitch", "0");
        server.state.add("printerConfigs", new JsonArray());
        server.list("printerConfigs").add(saved);

        PrinterSetActivity set = Robolectric.buildActivity(PrinterSetActivity.class).setup().get();
        Screens.run(800);
        SwitchView auto = set.findViewById(R.id.mSwitchView);
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_printer_listorAdd).getVisibility());
        assertFalse(auto.isOpened());

        // Toggling the auto switch saves autoSwitch 1.
        auto.performClick();
        Screens.run(800);
        assertEquals("1", config().get("autoSwitch").getAsString());

        set.findViewById(R.id.tv_Close_up).performClick();
        Screens.run(800);
        assertEquals("0", config().get("cloudSwitch").getAsString());
        assertEquals(View.GONE, set.findViewById(R.id.ll_printer_listorAdd).getVisibility());

        // Bluetooth printing and cloud printing exclude each other.
        set.findViewById(R.id.tv_Start_up).performClick();
        Screens.run(800);
        // Turning Bluetooth on sets the flag to 1, shows the Bluetooth list, hides the cloud
        // section and saves cloudSwitch 0.
        set.findViewById(R.id.tv_Start_Bluetooth).performClick();
        Screens.run(800);
        assertEquals("1", Variable.isBluetooth);
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_printer_listorBluetooth).getVisibility());
        assertEquals(View.GONE, set.findViewById(R.id.ll_printer_listorAdd).getVisibility());
        assertEquals("0", config().get("cloudSwitch").getAsString());
    }

    @Test
    public void aReceivedOrderPrintsOnACloudPrinterOnceOneIsAdded() throws Exception {
        // Opens the received-order detail for order O1004, passed in the str extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderReceivedDetailActivity.class).putExtra("str", "O1004");
        Activity detail = Robolectric.buildActivity(OrderReceivedDetailActivity.class, open).setup().get();
        Screens.run(800);
        detail.findViewById(R.id.vPrintOrder).performClick();
        Screens.run(800);
        // With no cloud printer, a hint toast is shown first and the failure toast ends up as the
        // latest one.
        assertTrue(ShadowToast.showedToast("请先添加云打印机"));
        assertEquals("打印失败 请检查网络", ShadowToast.getTextOfLatestToast());

        // Adding a printer for this merchant directly in the server state, without the add screen,
        // is enough for the next print to succeed.
        JsonObject mine = new JsonObject();
        mine.addProperty("accountCode", "A10001");
        mine.addProperty("printerCode", "SN1001");
        server.state.add("printers", new JsonArray());
        server.list("printers").add(mine);
        Screens.run(1100);
        detail.findViewById(R.id.vPrintOrder).performClick();
        Screens.run(800);
        assertEquals("打印成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLoginTheServersMessageShows() throws Exception {
        // Clearing the static login makes the config request fail; the server's message shows as a
        // toast and the cloud section stays hidden.
        AppLifecyclesImpl.loginBean = null;
        PrinterSetActivity set = Robolectric.buildActivity(PrinterSetActivity.class).setup().get();
        Screens.run(800);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, set.findViewById(R.id.ll_printer_listorAdd).getVisibility());
    }
}
