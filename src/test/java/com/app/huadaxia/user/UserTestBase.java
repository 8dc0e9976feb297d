/*
 * Base for the user tests: it starts one test server per test class, logs the merchant in before
 * each test, and offers helpers that open activities, tap and wait, read texts, toasts and
 * dialogs, drain the queue of started activities and read wallet records from the server state.
 * Opening an activity and each tap run the app on for a fixed time, so server replies land before
 * the test reads the screen.
 */
package com.app.huadaxia.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.huadaxia.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.StubServer;

/** The user-account tests' server stand-in, login of merchant A10001, and the taps and reads they share. */
public abstract class UserTestBase {
    /**
     * Static, so every test in a class shares one server and its state; a test that changes a
     * record has to put it back.
     */
    static StubServer server;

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
        // Clears the static user record left by the previous test before logging in again.
        AppLifecyclesImpl.userCenterBean = null;
        Screens.login("13800000001", "123456");
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // A null intent becomes a plain Intent for cls; setup() carries the activity through
        // create, start and resume until it is visible.
        T a = Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
        Screens.run(1000);
        return a;
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view, then lets the call to the server come back (and the 1 s click throttle pass). */
    static void tap(View v) throws Exception {
        v.performClick();
        Screens.run(1200);
    }

    static void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The showing dialog (XPopup popups are dialogs here). */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so tapInDialog throws NullPointerException
        // when nothing shows.
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps the view that shows exactly this text in the latest dialog. */
    static void tapInDialog(String label) throws Exception {
        View v = find(dialog().getWindow().getDecorView(), label);
        if (v == null) throw new AssertionError("no \"" + label + "\" in " + Screens.text(dialog().getWindow().getDecorView()));
        tap(v);
    }

    static View find(View v, String label) {
        // Searches depth first and returns the first match; contentEquals needs the whole text, so
        // a label that is only part of a longer text is not found.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        return null;
    }

    /** The class name of the next activity the app started, or null; drops it from the queue. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void dropStarted() {
        // Empties the queue so the next started() returns only what later taps start.
        while (started() != null) { }
    }

    static JsonObject merchant(String phone) {
        return server.merchantByPhone(phone);
    }

    static JsonObject wallet(String accountCode) {
        for (JsonElement e : server.list("wallets"))
            if (accountCode.equals(e.getAsJsonObject().get("accountCode").getAsString())) return e.getAsJsonObject();
        return null;
    }

    static BigDecimal balance(String accountCode) {
        // setScale(2) makes "1000" and "1000.00" equal under BigDecimal.equals, which compares
        // scale; a value with more than two decimals throws ArithmeticException.
        return new BigDecimal(wallet(accountCode).get("balance").getAsString()).setScale(2);
    }

    static BigDecimal bond(String accountCode) {
        JsonObject w = wallet(accountCode);
        // A wallet without a bond field reads as 0.00.
        return (w.has("bond") ? new BigDecimal(w.get("bond").getAsString()) : BigDecimal.ZERO).setScale(2);
    }
}
