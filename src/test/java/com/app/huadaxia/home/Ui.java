package com.app.huadaxia.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** This area's test helpers: finding texts, tapping rows and tabs, pulling lists, the activity started last. */
final class Ui {
    private Ui() { }

    /** The first view under root showing exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps the nearest clickable view holding the text, as a finger on that row or cell would. */
    static void tap(View root, String text) throws Exception {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not shown: " + text + "\n" + Screens.text(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        Screens.run(600);
    }

    /** Taps the text in the dialog or popup shown last. */
    static void tapInDialog(String text) throws Exception {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static String dialogText() {
        return Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The intent of the activity started last (null when none), taken off the list. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedName() {
        Intent i = started();
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** MainActivity as the launcher opens it, with its home tab loaded. */
    static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.run(1000);
        return main;
    }

    /** Taps tab i of the main tab bar. */
    static void tab(MainActivity main, int i) throws Exception {
        View v = ((CommonTabLayout) main.findViewById(com.app.huadaxia.R.id.tab_layout)).getTitleView(i);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        Screens.run(1000);
    }

    /** Scrolls the list to its end and pulls it up past the footer, asking for the next page. */
    static void pullUp(Activity a, View refresh, RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.run(100);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() * 0.8f;
        float[] ys = {y, y - 40, y - 200, y - 500};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, ys[3], 0));
        Screens.run(1000);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
