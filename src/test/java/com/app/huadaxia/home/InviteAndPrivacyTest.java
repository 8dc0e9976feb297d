/*
 * Checks two things against the shared StubServer: the invitation text a merchant builds from its
 * shop data, and how the privacy dialog's answer is kept. The invitation tests log in, build
 * InvitePlaceOrderActivity and read tvShopInfo while ticking check boxes and copying to the
 * clipboard. The privacy tests take ShadowDialog's latest dialog, press agree or disagree, reset
 * that record and open the dialog path again to see whether it reappears.
 */
package com.app.huadaxia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.common.ShowPrivacyDialog;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.home.InvitePlaceOrderActivity;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The invitation text that a shop copies for its customers; the privacy dialog's answer. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndPrivacyTest {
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
    public void loggedOut() {
        // Clears the static login so each test chooses its own account, or none.
        AppLifecyclesImpl.loginBean = null;
    }

    @Test
    public void shopCopiesItsInvitationText() throws Exception {
        Screens.login("13800000001", "123456");
        InvitePlaceOrderActivity invite = Robolectric.buildActivity(InvitePlaceOrderActivity.class).setup().get();
        Screens.run(800);
        TextView info = invite.findViewById(R.id.tvShopInfo);
        String text = info.getText().toString();
        // The text is assembled from the shop's name, phone, QQ and address as the server returns
        // them for this account.
        assertTrue(text, text.startsWith("我是\"花语小店\"") && text.contains("店铺电话:13800000001")
                && text.contains("店铺 QQ:80000001") && text.contains("店铺地址:四川省成都市锦江区春熙路1号"));

        ((CheckBox) invite.findViewById(R.id.cbQQ)).setChecked(false);
        // Unticking cbQQ removes the QQ line only, and it also unticks cbAll because not every
        // line is ticked any more.
        assertFalse("unticked: left out", info.getText().toString().contains("QQ"));
        assertFalse(((CheckBox) invite.findViewById(R.id.cbAll)).isChecked());
        assertTrue("the other lines stay", info.getText().toString().contains("店铺电话:13800000001"));

        invite.findViewById(R.id.vCopy).performClick();
        Screens.run(300);
        ClipboardManager cm = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the text shown on the clipboard, then confirms with a toast.
        assertEquals(info.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制，请粘贴到微信或QQ发送给对方", ShadowToast.getTextOfLatestToast());

        CheckBox all = invite.findViewById(R.id.cbAll);
        // Ticking cbAll brings every line back, and unticking it clears them all, leaving an empty
        // string.
        all.setChecked(true);
        assertTrue("all ticked again", info.getText().toString().contains("店铺 QQ:80000001"));
        all.setChecked(false);
        assertEquals("nothing ticked, nothing to send", "", info.getText().toString());
    }

    @Test
    public void merchantWithoutAShopHasNoInvitationToCopy() throws Exception {
        Screens.login("13800000002", "654321");
        InvitePlaceOrderActivity invite = Robolectric.buildActivity(InvitePlaceOrderActivity.class).setup().get();
        Screens.run(800);
        // For the account without a shop, the server's error message is shown as a toast and
        // tvShopInfo stays empty.
        assertEquals("the server's refusal is shown", "当前尚未开通店铺身份", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) invite.findViewById(R.id.tvShopInfo)).getText().toString());
        invite.findViewById(R.id.vCopy).performClick();
        Screens.run(800);
        // showedToast looks through every toast shown, not only the latest; the clipboard must
        // still hold nothing.
        assertTrue(ShadowToast.showedToast("稍后再试"));
        assertFalse(((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void agreeingToThePrivacyPolicyIsRemembered() throws Exception {
        // A fresh LoginActivity shows the privacy dialog while the policy has not been agreed to.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView content = privacy.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan link = null;
        // URLSpan is itself a ClickableSpan, so it is skipped to reach the app's own policy link;
        // if there are several, the last one wins.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class))
            if (!(span instanceof URLSpan)) link = span;
        Ui.clearStarted();
        link.onClick(content);
        // The link must start a page whose URL extra names this fixed article code.
        assertTrue(Ui.started().getStringExtra(AppConstant.URL).contains("articleCode=3722d8ed155f4082854519d7caadf2c7"));

        privacy.findViewById(R.id.btn_agree).performClick();
        assertFalse(privacy.isShowing());
        // reset forgets earlier dialogs, so getLatestDialog returns null unless the second
        // LoginActivity shows a new one.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull("not asked again", ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingIsNotRemembered() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The answer starts as true, so reading false afterwards shows that the callback ran with
        // agreed set to false.
        boolean[] answer = {true};
        new ShowPrivacyDialog(a, (agreed, c) -> answer[0] = agreed).show();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_disagree).performClick();
        assertFalse(answer[0]);
        assertFalse(privacy.isShowing());
        ShadowDialog.reset();
        // Opening the dialog again, here through the one-argument constructor, must show it, since
        // disagreeing stored nothing.
        new ShowPrivacyDialog(a).show();
        assertTrue("asked again next time", ShadowDialog.getLatestDialog().isShowing());
    }
}
