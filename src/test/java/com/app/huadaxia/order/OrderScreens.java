package com.app.huadaxia.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** What the order tests share: the tabs of the main screen, the rows of an order list, popups, the server's orders. */
final class OrderScreens {
    private OrderScreens() { }

    /** Opens the main screen on a bottom tab (1 order hall, 2 order management) and lets its list load. */
    static MainActivity main(int tab) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("int", tab)).setup().get();
        Screens.run(1500);
        return main;
    }

    /** The list page shown in the view pager with this id (vp1 hall / 接单管理, vp2 下单管理) of the bottom tab. */
    static View page(FragmentActivity main, int tab, int pagerId) {
        Fragment host = main.getSupportFragmentManager().findFragmentByTag("mHome" + tab + "Fragment");
        ViewPager vp = host.getView().findViewById(pagerId);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** The order card whose texts contain text, or null. */
    static View row(View page, String text) {
        RecyclerView rv = tall(page);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        return null;
    }

    /** The visible texts of all the cards of the list. */
    static String rows(View page) {
        return text(tall(page));
    }

    /** Lays the list out on a very tall screen, so that every card of the loaded pages is bound. */
    static RecyclerView tall(View page) {
        RecyclerView rv = page instanceof RecyclerView ? (RecyclerView) page : page.findViewById(R.id.mRecyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

    /** The visible texts under the view, one per line. */
    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        Screens.run(800);
    }

    /** The window of the popup or dialog shown last. */
    static View popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Clicks the visible view showing exactly this text under root. */
    static void clickText(View root, String text) throws Exception {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in:\n" + text(root));
        v.performClick();
        Screens.run(800);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Forgets the activities started so far. */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static JsonObject order(StubServer server, String code) {
        for (JsonElement e : server.list("orders"))
            if (code.equals(e.getAsJsonObject().get("orderCode").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** Adds to the server a copy of one of its orders under a new code and address, in the given state. */
    static JsonObject copy(StubServer server, String from, String code, String address, int trade, int action) {
        JsonObject o = order(server, from).deepCopy();
        o.addProperty("orderCode", code);
        o.addProperty("address", address);
        o.addProperty("tradeState", trade);
        o.addProperty("actionState", action);
        o.addProperty("createDateStamp", System.currentTimeMillis());
        server.list("orders").add(o);
        return o;
    }

    static String state(StubServer server, String code) {
        JsonObject o = order(server, code);
        return o.get("tradeState").getAsInt() + "/" + o.get("actionState").getAsInt();
    }

    static String balance(StubServer server, String account) {
        for (JsonElement e : server.list("wallets"))
            if (account.equals(e.getAsJsonObject().get("accountCode").getAsString()))
                return e.getAsJsonObject().get("balance").getAsString();
        return null;
    }
}
