package com.app.huadaxia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.AddressGdActivity;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Helpers of the store tests: opening screens, typing, tapping, answering the picture picker. */
final class Kit {
    static final String PHONE = "13800000001";

    private Kit() { }

    /** The logged-in merchant's record at the server stand-in, with the store parts of earlier tests removed. */
    static JsonObject freshMerchant(StubServer server) {
        JsonObject m = server.merchantByPhone(PHONE);
        for (String k : new String[]{"shop", "alipay", "alipayAuthState", "application", "authentication"}) m.remove(k);
        m.addProperty("isAudit", 0);
        return m;
    }

    static <T extends Activity> T open(Class<T> c, Intent extras) throws Exception {
        Intent i = extras == null ? new Intent() : extras;
        i.setClass(RuntimeEnvironment.getApplication(), c);
        T a = Robolectric.buildActivity(c, i).setup().get();
        Screens.run(700);
        return a;
    }

    /** Opens the screen that the app started last, checking its class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> c) throws Exception {
        Activity a = Screens.next();
        assertNotNull("a screen was started", a);
        assertEquals(c, a.getClass());
        Screens.run(700);
        return (T) a;
    }

    static void click(View v) throws Exception {
        v.performClick();
        Screens.run(1100);
    }

    static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's rows, laid out at phone size. */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /** The view showing exactly this text under root, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps the text in the dialog (popup, picker) on top. */
    static void tapInDialog(String text) throws Exception {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!d.isShowing()) continue;
            TextView t = find(d.getWindow().getDecorView(), text);
            if (t != null) {
                click(t);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** Turns wheel n (0, 1, 2) of the area picker on top to the entry showing text, as a swipe does: the value moves, then the listener hears it. */
    static void turnWheel(int n, String text) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        NumberPicker w = wheels.get(n);
        int old = w.getValue();
        w.setValue(Arrays.asList(w.getDisplayedValues()).indexOf(text));
        shadowOf(w).getOnValueChangeListener().onValueChange(w, old, w.getValue());
    }

    private static void wheels(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) found.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), found);
    }

    /** Taps the view, which opens the system picture picker, answers it with a new picture and waits for the upload. */
    static void pick(Activity a, View v) throws Exception {
        v.performClick();
        Screens.run(200);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("the picture picker opened", r);
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
        File f = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Screens.run(1500);
    }

    /**
     * Taps the street field, which opens the AMap street search (AddressGdActivity) for a result; searches keyword
     * there, taps the place titled title and hands the search's result back. Returns the search screen.
     */
    static AddressGdActivity chooseStreet(Activity a, int streetId, String keyword, String title) throws Exception {
        a.findViewById(streetId).performClick();
        Screens.run(100);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddressGdActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(AddressGdActivity.LOCATE_ADDRESS_CODE, r.requestCode);
        AddressGdActivity gd = Robolectric.buildActivity(AddressGdActivity.class, r.intent).setup().get();
        Screens.run(300);
        type(gd, R.id.mapEtSearchKeyword, keyword);
        Screens.run(500);
        RecyclerView list = gd.findViewById(R.id.mapRecyclerView);
        rows(list);
        TextView place = find(list, title);
        assertNotNull("the search shows " + title, place);
        View row = place;
        while (row.getParent() != list) row = (View) row.getParent();
        click(row);
        assertEquals(AddressGdActivity.LOCATE_ADDRESS_CODE, shadowOf(gd).getResultCode());
        shadowOf(a).receiveResult(r.intent, shadowOf(gd).getResultCode(), shadowOf(gd).getResultIntent());
        Screens.run(100);
        return gd;
    }

    static void pick(Activity a, int id) throws Exception {
        pick(a, a.findViewById(id));
    }
}
