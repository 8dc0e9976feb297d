/*
 * Robolectric tests for the settings screens, using `UserTestBase` helpers against a stub server
 * seeded with merchants and wallets. Each test changes one piece of the logged-in merchant's data:
 * push flag, passwords, phone, profile, account, application record, avatar or WeChat link. It
 * then puts the seeded value back, mostly in finally blocks, so later tests and other classes see
 * the seed. Verification codes and captcha answers are read from the server's `smsCodes` and
 * `captchas` maps, and started screens are checked through the intent queue after `dropStarted()`.
 */
package com.app.huadaxia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.user.apply.ApplyLogActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.CancelAccountActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.DiagnosisAppActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetBondActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPayPwdActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPhoneActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SettingActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.UserInfoSetActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.BindAliPayActivity;
import com.app.huadaxia.wxutils.GlobalConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.xlibs.cache.XCache;
import com.github.iielse.switchbutton.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

/** Settings: push switch, logout, trade and login passwords, login phone, profile, cancellation, application log. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends UserTestBase {

    private static boolean isLoginScreen(Intent i) {
        // Null-safe, so a tap that started no activity yields false instead of a failure.
        return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
    }

    @Test
    public void settingsShowAccountAndSwitchPush() throws Exception {
        SettingActivity a = open(SettingActivity.class, null);
        assertEquals("未绑定", text(a, R.id.tvBondAliPay));
        SwitchView push = a.findViewById(R.id.mSwitchView);
        // The push switch starts on. One tap stores `isPushNotice` 0 and shows 关闭成功; the flag is
        // set back to 1 at the end.
        assertTrue(push.isOpened());
        tap(push);
        assertEquals(0, merchant("13800000001").get("isPushNotice").getAsInt());
        assertEquals("关闭成功", toast());
        dropStarted();
        tap(a, R.id.vAlipay);
        assertEquals(BindAliPayActivity.class.getName(), started().getComponent().getClassName());
        merchant("13800000001").addProperty("isPushNotice", 1);
    }

    @Test
    public void logout() throws Exception {
        SettingActivity a = open(SettingActivity.class, null);
        dropStarted();
        tap(a, R.id.vBtn);
        // Logout waits for 确定 in the confirm dialog. It clears the static `loginBean` and the
        // cached "USER_INFO", finishes the screen, and starts the login screen.
        tapInDialog("确定");
        assertNull(AppLifecyclesImpl.loginBean);
        assertNull(XCache.get(a).getAsObject("USER_INFO"));
        assertTrue(a.isFinishing());
        assertTrue(isLoginScreen(started()));
    }

    @Test
    public void setTradePassword() throws Exception {
        // "bool" true puts the screen in trade-password mode.
        SetLoginPayPwdActivity a = open(SetLoginPayPwdActivity.class, intent(SetLoginPayPwdActivity.class).putExtra("bool", true));
        // The stored code is removed first, so the next not-null check proves the voice-code
        // request created a new one.
        server.smsCodes.remove("13800000001");
        tap(a, R.id.tv_voiceCode);
        assertEquals("请注意接听来电获取验证码", toast());
        assertNotNull("a voice code is on its way", server.smsCodes.get("13800000001"));
        // The SMS request replaces the code, so the code is read again after it.
        tap(a, R.id.mCountDownTimerView);
        String code = server.smsCodes.get("13800000001");
        assertNotNull("an SMS code went to my own phone", code);
        type(a, R.id.et_1, code);
        type(a, R.id.et_set_pwd1, "654321");
        type(a, R.id.et_set_pwd2, "654320");
        tap(a, R.id.btn);
        // With a correct code, mismatched passwords are refused first with 确认密码不一致.
        assertEquals("确认密码不一致", toast());
        // The wrong code is chosen so it never equals the real one: "000000", or "111111" if the
        // real code happens to be "000000".
        type(a, R.id.et_1, "000000".equals(code) ? "111111" : "000000");
        type(a, R.id.et_set_pwd2, "654321");
        tap(a, R.id.btn);
        assertEquals("验证码错误", toast());
        type(a, R.id.et_1, code);
        tap(a, R.id.btn);
        try {
            assertEquals("654321", wallet("A10001").get("payPwd").getAsString());
            assertTrue(a.isFinishing());
        } finally {
            // The trade password goes back to "123456", which other tests type.
            wallet("A10001").addProperty("payPwd", "123456");
        }
    }

    @Test
    public void changeLoginPassword() throws Exception {
        // "bool" false selects login-password mode, where `et_1` holds the old password.
        SetLoginPayPwdActivity a = open(SetLoginPayPwdActivity.class, intent(SetLoginPayPwdActivity.class).putExtra("bool", false));
        type(a, R.id.et_1, "123456");
        type(a, R.id.et_set_pwd1, "abcdefgh");
        type(a, R.id.et_set_pwd2, "abcdefgh");
        tap(a, R.id.btn);
        // "abcdefgh" has no digit, so it breaks the rule of letters and digits with 8 to 16
        // characters.
        assertEquals("密码应包含字母与数字，长度不少于8位，不超过16位，请重新输入！", toast());
        type(a, R.id.et_1, "999999");
        type(a, R.id.et_set_pwd1, "abcd1234");
        type(a, R.id.et_set_pwd2, "abcd1234");
        tap(a, R.id.btn);
        assertEquals("原密码错误", toast());
        type(a, R.id.et_1, "123456");
        tap(a, R.id.btn);
        try {
            assertEquals("abcd1234", merchant("13800000001").get("password").getAsString());
            assertTrue(a.isFinishing());
        } finally {
            // The seeded login password is restored even when an assertion fails.
            merchant("13800000001").addProperty("password", "123456");
        }
    }

    @Test
    public void changeLoginPhone() throws Exception {
        SetLoginPhoneActivity a = open(SetLoginPhoneActivity.class, null);
        // The current phone is masked, keeping the first three and last four digits.
        assertEquals("138****0001", text(a, R.id.tvPhone));
        // The private `picCode` field is read by reflection because it is the key under which the
        // server stores the captcha answer.
        Field f = SetLoginPhoneActivity.class.getDeclaredField("picCode");
        f.setAccessible(true);
        type(a, R.id.et_set_newphone, "13800000009");
        type(a, R.id.et_pic_code, server.captchas.get((String) f.get(a)));
        tap(a, R.id.mCountDownTimerView);
        // The SMS code is looked up under the new number, showing it was sent there.
        String code = server.smsCodes.get("13800000009");
        assertNotNull("the SMS code went to the new phone", code);
        type(a, R.id.et_code, code);
        type(a, R.id.et_set_pwd, "000000");
        tap(a, R.id.btn);
        assertEquals("交易密码错误", toast());
        type(a, R.id.et_set_pwd, "123456");
        dropStarted();
        tap(a, R.id.btn);
        // Finding the merchant under the new number proves the change was saved. The finally block
        // puts the old number back on that same object.
        JsonObject me = merchant("13800000009");
        try {
            assertNotNull("the login phone changed", me);
            assertNull(AppLifecyclesImpl.loginBean);
            assertTrue(isLoginScreen(started()));
        } finally {
            if (me != null) me.addProperty("mobileNumber", "13800000001");
        }
    }

    @Test
    public void editProfile() throws Exception {
        UserInfoSetActivity a = open(UserInfoSetActivity.class, null);
        assertEquals("13800000001", text(a, R.id.tvPhone));
        assertEquals("80000001", text(a, R.id.etQQ));
        type(a, R.id.etWeChat, "微信#1");
        tap(a, R.id.vBtn);
        // "微信#1" is refused as containing a special symbol, and the screen stays open.
        assertEquals("不能包含特殊符号", toast());
        assertFalse(a.isFinishing());
        type(a, R.id.etWeChat, "huayu_01");
        type(a, R.id.etShopPhone, "13912345678");
        type(a, R.id.etQQ, "12345");
        tap(a, R.id.vBtn);
        JsonObject me = merchant("13800000001");
        assertEquals("huayu_01", me.get("weChat").getAsString());
        assertEquals("13912345678", me.get("contactNumber").getAsString());
        assertEquals("12345", me.get("qq").getAsString());
        assertTrue(a.isFinishing());
        // Only `qq` is reset; the WeChat and contact values saved here stay.
        me.addProperty("qq", "80000001");
    }

    @Test
    public void cancelAccount() throws Exception {
        CancelAccountActivity a = open(CancelAccountActivity.class, null);
        tap(a, R.id.vBtn);
        // The logged-in merchant still holds money, so cancellation is refused and the account
        // remains.
        assertEquals("账户内还有余额或保证金，请先提现", toast());
        assertFalse(a.isFinishing());
        assertNotNull(merchant("13800000001"));

        Screens.login("13800000002", "654321");
        JsonObject other = merchant("13800000002");
        // The balance is kept as its original string so it can be restored exactly.
        String money = wallet("A10002").get("balance").getAsString();
        wallet("A10002").addProperty("balance", "0.00");
        a = open(CancelAccountActivity.class, null);
        dropStarted();
        tap(a, R.id.vBtn);
        try {
            // A successful cancellation removes the merchant from the server, logs out and opens
            // the login screen. The finally block re-adds the saved object if it is missing and
            // restores the balance.
            assertNull("the account is gone", merchant("13800000002"));
            assertNull(AppLifecyclesImpl.loginBean);
            assertTrue(isLoginScreen(started()));
        } finally {
            if (merchant("13800000002") == null) server.list("merchants").add(other);
            wallet("A10002").addProperty("balance", money);
        }
    }

    @Test
    public void applicationLogShowsTheRefusal() throws Exception {
        // The seeded application is deep-copied so the copy can be edited while the seed stays
        // intact for the finally block.
        JsonObject me = merchant("13800000001"), seeded = me.getAsJsonObject("application"), app = seeded.deepCopy();
        app.addProperty("applyDate", "2026-12-01");
        app.addProperty("auditDate", "2026-12-02");
        app.addProperty("auditMemo", "门头照片不清晰");
        me.add("application", app);
        // `isAudit` 3 together with the audit memo yields a refusal entry on the level tab.
        me.addProperty("isAudit", 3);
        JsonObject auth = new JsonObject();
        auth.addProperty("applyType", 1);
        auth.addProperty("status", 1);
        me.add("authentication", auth);
        try {
            ApplyLogActivity a = open(ApplyLogActivity.class, null);
            String licence = "", level = "";
            // Tabs are told apart by content: the one containing the licence heading is the
            // licence tab, and any other is taken as the level tab. Each `assertTrue` uses the
            // shown text as its message, so a failure prints what the tab displayed.
            for (Fragment tab : a.getSupportFragmentManager().getFragments()) {
                String shown = Screens.text(tab.getView());
                if (shown.contains("经营许可及法人认证")) licence = shown; else level = shown;
            }
            assertTrue(level, level.contains("店铺等级：精品花店"));
            assertTrue(level, level.contains("门头照片不清晰"));
            assertTrue(licence, licence.contains("认证类型：鲜花店"));
        } finally {
            me.add("application", seeded);
            me.remove("authentication");
            me.addProperty("isAudit", 2);
        }
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        UserInfoSetActivity a = open(UserInfoSetActivity.class, null);
        tap(a, R.id.vChangePic);
        // The avatar tap starts a picker for result with `ACTION_GET_CONTENT`.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(a.getCacheDir(), "avatar.png");
        // An 8×8 PNG written to the cache directory is returned to the screen as the picked file's
        // Uri.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // `Screens.run(1500)` gives the upload time to finish before saving.
        Screens.run(1500);
        tap(a, R.id.vBtn);
        // A missing `headImgUrl` becomes an empty string, so the failure message still prints.
        String url = merchant("13800000001").has("headImgUrl") ? merchant("13800000001").get("headImgUrl").getAsString() : "";
        // Glide's view-target tag records the loaded model, so it must name the stored URL.
        assertTrue("the screen shows the uploaded picture: " + url + " " + toast(),
                String.valueOf(a.findViewById(R.id.ivUserPic).getTag(R.id.glide_custom_view_target_tag)).contains("[model=" + url + ","));
        // Reading the URL back and getting width 8 shows the server returns the uploaded image.
        assertEquals("the picture is served back", 8, ImageIO.read(new URL(url)).getWidth());
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatBinding() throws Exception {
        GlobalConfig.setAppContext(RuntimeEnvironment.getApplication());   // as MainActivity does at start
        SetBondActivity a = open(SetBondActivity.class, null);
        assertEquals("绑定", text(a, R.id.vWxBond));
        tap(a, R.id.vWxBond);
        // Without a usable WeChat link, binding fails with 微信校验失败.
        assertEquals("no WeChat app here", "微信校验失败", toast());

        // A seeded `wechat` object makes the button read 解除绑定. Tapping it removes the object,
        // shows 成功, and turns the label back to 绑定.
        JsonObject wx = new JsonObject();
        wx.addProperty("openId", "o1");
        wx.addProperty("unionId", "u1");
        merchant("13800000001").add("wechat", wx);
        a = open(SetBondActivity.class, null);
        assertEquals("解除绑定", text(a, R.id.vWxBond));
        tap(a, R.id.vWxBond);
        assertFalse(merchant("13800000001").has("wechat"));
        assertEquals("成功", toast());
        assertEquals("绑定", text(a, R.id.vWxBond));
    }

    @Test
    public void diagnosisSendsATestMessage() throws Exception {
        DiagnosisAppActivity a = open(DiagnosisAppActivity.class, null);
        tap(a, R.id.tvVoiceTest);
        // An empty test message is refused with 请输入测试内容.
        assertEquals("请输入测试内容", toast());
        type(a, R.id.etVoiceTest, "新订单测试");
        tap(a, R.id.tvVoiceTest);
        JsonArray sent = server.list("testMessages");
        // The last entry in `testMessages` is the message just sent.
        assertEquals("新订单测试", sent.get(sent.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void clearCacheRefetchesTheAreas() throws Exception {
        SettingActivity a = open(SettingActivity.class, null);
        // "AREA_INFO" is removed first, so finding it again at the end shows the clear-cache
        // action fetched the areas anew.
        XCache.get(a).remove("AREA_INFO");
        tap(a, R.id.vClearCache);
        tapInDialog("确定");
        Screens.run(2000);
        // After 确定 and a two-second run, the cache size reads "0KB".
        assertEquals("0KB", text(a, R.id.tvCacheSize));
        assertNotNull(XCache.get(a).getAsObject("AREA_INFO"));
    }
}
