/*
 * Checks the update prompt MainActivity shows after asking the stub server for its version. The
 * tests rewrite the server's version and needUp fields, open the main screen and inspect the
 * latest alert dialog. A newer version is offered in a dialog that can be refused, and confirming
 * it opens the download address. Version 1.8.7 brings no prompt, and needUp 1 makes the dialog
 * impossible to dismiss.
 */
package com.app.huadaxia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/** The version check as the main screen opens: an update is offered only when the server's version is newer. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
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
    }

    private static void serverVersion(String version, int needUp) {
        // Edits the server's version object in place, so the next version request sees the new
        // values.
        JsonObject v = server.state.getAsJsonObject("version");
        v.addProperty("version", version);
        v.addProperty("needUp", needUp);
    }

    /** Opens the main screen and returns the update dialog it offers, or null. */
    private static AlertDialog openMain() throws Exception {
        // Clearing the recorded dialogs keeps a prompt from an earlier openMain from being taken
        // for this one.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.run(1500);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing dialog whose title starts with the upgrade question counts; any other
        // dialog gives null.
        return d != null && d.isShowing() && String.valueOf(shadowOf(d).getTitle()).startsWith("是否升级") ? d : null;
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        serverVersion("1.8.8", 0);
        AlertDialog d = openMain();
        assertNotNull(d);
        assertEquals("是否升级到1.8.8版本？", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().contains("修复已知问题"));
        assertEquals(View.VISIBLE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.run(100);
        Intent download = null;
        // Drains every started activity and keeps the last ACTION_VIEW one, so other screens the
        // main screen starts are skipped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (Intent.ACTION_VIEW.equals(i.getAction())) download = i;
        assertNotNull("the download opens", download);
        // The download address is the server's iosUrl field.
        assertEquals(server.state.getAsJsonObject("version").get("iosUrl").getAsString(), download.getDataString());
    }

    @Test
    public void theSameVersionIsNotOfferedAndANeededOneCannotBeRefused() throws Exception {
        serverVersion("1.8.7", 0);
        // Version 1.8.7 with needUp 0 brings no prompt.
        assertEquals(null, openMain());

        serverVersion("1.9.0", 1);
        AlertDialog d = openMain();
        assertNotNull(d);
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }
}
