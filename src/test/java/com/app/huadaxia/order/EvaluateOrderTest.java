/*
 * Logs in, opens the 待评价 tab of the placed orders, rates order O1007 through EvaluteOrderActivity,
 * and checks the stored evaluation on a stub server that the class starts once and shares across
 * its tests.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.order.EvaluteOrderActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Rating the shop that delivered an order, from the 待评价 tab of the placed orders. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateOrderTest {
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
    public void login() throws Exception {
        Screens.login("13800000001", "123456");
    }

    /**
     * Taps star n of a rating bar as child n - 1, so n is 1-based: stars(a, bar, 5) taps child 4.
     * An n of 0, or one past the bar's children, makes getChildAt return null and the tap throws a
     * NullPointerException.
     */
    private static void stars(Activity a, int bar, int n) {
        ((ViewGroup) a.findViewById(bar)).getChildAt(n - 1).performClick();
    }

    @Test
    public void rateTheShop() throws Exception {
        MainActivity main = main(2);
        click(main.findViewById(R.id.vXdgl), R.id.vXdgl);
        ViewPager vp = main.getSupportFragmentManager().findFragmentByTag("mHome2Fragment").getView().findViewById(R.id.vp2);
        // Position 4 of vp2 is the 待评价 tab, where O1007 waits to be rated.
        vp.setCurrentItem(4);
        Screens.run(1200);
        drain();
        click(row(page(main, 2, R.id.vp2), "满天星一束"), R.id.vEvaluate);
        Activity a = Screens.next();
        assertTrue(a instanceof EvaluteOrderActivity);
        Screens.run(500);
        stars(a, R.id.rbZh, 5);
        stars(a, R.id.rbZl, 4);
        stars(a, R.id.rbSd, 5);
        stars(a, R.id.rbTd, 3);
        ((EditText) a.findViewById(R.id.etDes)).setText("花很新鲜");
        click(a.getWindow().getDecorView(), R.id.toolbar_right);
        Screens.run(600);
        // Three of the four bars are read back: rbZh's 5 as total, rbZl's 4 as weight and rbTd's 3
        // as attitude. rbSd is set to 5 but nothing checks it.
        assertEquals("4/2", state(server, "O1007"));
        JsonObject ev = order(server, "O1007").getAsJsonObject("evaluation");
        assertEquals(5, ev.get("total").getAsInt());
        assertEquals(4, ev.get("weight").getAsInt());
        assertEquals(3, ev.get("attitude").getAsInt());
        assertEquals("花很新鲜", ev.get("desc").getAsString());
        assertTrue(a.isFinishing());
    }
}
