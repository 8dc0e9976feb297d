/*
 * Opens a store's profile and its feedback form by the store code in the "str" extra, against one
 * stub server shared by the class. The vote test likes the first delivery photo, then finds a
 * dislike of the same photo refused with the count unchanged. It then opens the full photo list,
 * where disliking the second photo still counts, which shows the refusal applies per photo. The
 * feedback test picks a reason from a popup, which reveals the description box. Submitting with an
 * empty description is refused; submitting with text stores the feedback on the server and closes
 * the form.
 */
package com.app.huadaxia.order;

import static com.app.huadaxia.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.order.StoreDetailInfoActivity;
import com.app.huadaxia.mvp.ui.activity.order.StoreFeedbackActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** A store's profile with its delivery photos and their votes, and a complaint about a store. */
@RunWith(RobolectricTestRunner.class)
public class StoreProfileTest {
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

    @Test
    public void voteOnAStoresDeliveryPhoto() throws Exception {
        Activity a = Robolectric.buildActivity(StoreDetailInfoActivity.class, new Intent().putExtra("str", "S20001")).setup().get();
        Screens.run(1500);
        View root = a.getWindow().getDecorView();
        String shown = text(root);
        assertTrue(shown, shown.contains("青羊花坊") && shown.contains("宽窄巷子 21 号"));
        RecyclerView photos = a.findViewById(R.id.mRecyclerView);
        // The adapter's count covers every photo, bound to a card or not.
        assertEquals("the photos of the orders it delivered", 2, photos.getAdapter().getItemCount());
        // tall binds every card, so child 0 is the first photo; tall runs again after each click
        // so the count is read from the card as laid out anew.
        View first = tall(photos).getChildAt(0);
        click(first, R.id.vZan);
        // The like count goes from 0 to 1.
        assertEquals("赞(1)", text(tall(photos).getChildAt(0), R.id.tvZan));
        Screens.run(1100);
        click(tall(photos).getChildAt(0), R.id.vCai);
        // One vote per photo: the dislike after a like is refused and 踩 stays at 0.
        assertEquals("您已经评价过了", ShadowToast.getTextOfLatestToast());
        assertEquals("踩(0)", text(tall(photos).getChildAt(0), R.id.tvCai));

        // Empties the started-activity record so Screens.next returns the screen opened by 查看更多.
        drain();
        click(root, R.id.vLookMore);
        Activity more = Screens.next();
        Screens.run(1500);
        RecyclerView grid = more.findViewById(R.id.mRecyclerView);
        // The second photo has no vote yet, so the dislike counts and 踩 goes from 0 to 1.
        click(tall(grid).getChildAt(1), R.id.vCai);
        assertEquals("踩(1)", text(tall(grid).getChildAt(1), R.id.tvCai));
    }

    @Test
    public void complainAboutAStore() throws Exception {
        Activity a = Robolectric.buildActivity(StoreFeedbackActivity.class, new Intent().putExtra("str", "S20001")).setup().get();
        Screens.run(1000);
        View root = a.getWindow().getDecorView();
        click(root, R.id.tvReason);
        // row searches the popup's cards by text; performClick skips click's wait, hence the short
        // run after it.
        row(popup(), "其他错误").performClick();
        Screens.run(300);
        // Choosing 其他错误 reveals the description body.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_body).getVisibility());
        click(root, R.id.vBtn);
        // Submitting with the description still empty is refused.
        assertEquals("请描述问题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etfeedback)).setText("门店已搬迁");
        Screens.run(1100);
        click(root, R.id.vBtn);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The check takes the first stored feedback to be the one this test sent.
        JsonObject f = server.list("shopFeedbacks").get(0).getAsJsonObject();
        assertEquals("S20001", f.get("shopCode").getAsString());
        assertEquals("门店已搬迁", f.get("describe").getAsString());
        assertTrue(a.isFinishing());
    }
}
