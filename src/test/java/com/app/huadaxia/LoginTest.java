package com.app.huadaxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.LoginPassword;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.xlibs.cache.XCache;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Password login, SMS login and the forgotten password, through LoginActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static StubServer server;
    private LoginActivity login;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openLogin() {
        AppLifecyclesImpl.loginBean = null;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) throws Exception {
        login.findViewById(id).performClick();
        Screens.run(1200);
    }

    @Test
    public void passwordLoginCachesTheMerchant() throws Exception {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_pwd, "123456");
        click(R.id.btn);
        assertTrue(login.isFinishing());
        LoginBean bean = (LoginBean) XCache.get(login).getAsObject("USER_INFO");
        assertNotNull(bean.getAccessToken());
        assertEquals(bean.getAccessToken(), AppLifecyclesImpl.loginBean.getAccessToken());
        LoginPassword remembered = (LoginPassword) XCache.get(login).getAsObject("USER_LOGIN_INFO");
        assertEquals("13800000001", remembered.getAccount());
        assertNull("the password is not kept", remembered.getPassword());
        assertEquals("com.app.huadaxia.BROADCAST_LOGIN_SUCCESS",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_pwd, "wrong-one");
        click(R.id.btn);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(AppLifecyclesImpl.loginBean);
    }

    @Test
    public void emptyPhoneLeavesTheButtonOff() {
        type(R.id.et_pwd, "123456");
        assertFalse(login.findViewById(R.id.btn).isClickable());
        type(R.id.et_phone, "13800000001");
        assertTrue(login.findViewById(R.id.btn).isClickable());
    }

    /** Switches to SMS login and types the captcha that the server drew. */
    private void smsMode(String phone) throws Exception {
        click(R.id.tvLoginType);
        assertNotNull(((ImageView) login.findViewById(R.id.iv_pic_code)).getDrawable());
        type(R.id.et_phone, phone);
        type(R.id.et_pic_code, server.captchas.values().iterator().next());
    }

    @Test
    public void smsLogin() throws Exception {
        smsMode("13800000002");
        click(R.id.mCountDownTimerView);
        String sms = server.smsCodes.get("13800000002");
        assertNotNull("the SMS code was sent", sms);
        type(R.id.et_sms_code, sms);
        click(R.id.btn);
        assertTrue(login.isFinishing());
        assertNotNull(AppLifecyclesImpl.loginBean.getAccessToken());
    }

    @Test
    public void voiceCodeAndWrongCaptcha() throws Exception {
        smsMode("13800000001");
        click(R.id.tv_voiceCode);
        assertEquals("请注意接听来电获取验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_pic_code, "x");
        click(R.id.mCountDownTimerView);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        smsMode("13800000001");
        click(R.id.mCountDownTimerView);
        type(R.id.et_sms_code, "000000".equals(server.smsCodes.get("13800000001")) ? "111111" : "000000");
        click(R.id.btn);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppLifecyclesImpl.loginBean);
    }

    @Test
    public void forgottenPasswordThenLoginWithTheNewOne() throws Exception {
        click(R.id.vForgetPwd);
        type(R.id.et_phone, "13800000001");
        type(R.id.et_pic_code, server.captchas.values().iterator().next());
        click(R.id.mCountDownTimerView);
        type(R.id.et_sms_code, server.smsCodes.get("13800000001"));
        type(R.id.et_pwd, "newpass88");
        click(R.id.btn);
        assertEquals("newpass88", server.merchantByPhone("13800000001").get("password").getAsString());
        assertTrue("logged in with the new password", login.isFinishing());
        assertNotNull(AppLifecyclesImpl.loginBean);
        server.merchantByPhone("13800000001").addProperty("password", "123456");
    }

    @Test
    public void loginFromMainAsksTheShopsStatus() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.run(300);
        login = (LoginActivity) Screens.next();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        type(R.id.et_phone, "13800000002");
        type(R.id.et_pwd, "654321");
        click(R.id.btn);
        Screens.run(1500);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue("a merchant that is not yet a shop is asked to verify",
                Screens.text(d.getWindow().getDecorView()).contains("您还未认证"));
        assertNotNull(XCache.get(main).getAsObject("AREA_INFO"));
        assertTrue("the push token reached the server", server.merchantByPhone("13800000002").has("cid"));
    }
}
