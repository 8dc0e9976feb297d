package com.app.huadaxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.RegisterActivity;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Registration through RegisterActivity: captcha, SMS code, the new account, then into MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static StubServer server;
    private RegisterActivity reg;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openRegister() throws Exception {
        AppLifecyclesImpl.loginBean = null;
        reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Screens.run(800);
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
    }

    private void type(int id, String text) {
        ((EditText) reg.findViewById(id)).setText(text);
    }

    private void fill(String phone, String name) throws Exception {
        type(R.id.et_phone, phone);
        type(R.id.et_account, name);
        type(R.id.et_pwd, "flower2024");
        type(R.id.et_pic_code, server.captchas.values().iterator().next());
        reg.findViewById(R.id.mCountDownTimerView).performClick();
        Screens.run(1200);
        type(R.id.et_code, String.valueOf(server.smsCodes.get(phone)));
        reg.findViewById(R.id.stv_next).performClick();
        Screens.run(1500);
    }

    @Test
    public void registerThenIntoMain() throws Exception {
        fill("13900000009", "新花店");
        assertEquals("新花店", server.merchantByPhone("13900000009").get("username").getAsString());
        assertTrue(reg.isFinishing());
        assertNotNull(AppLifecyclesImpl.loginBean.getAccessToken());
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void refusesATakenPhoneAndABadName() throws Exception {
        fill("13800000001", "老花店");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(AppLifecyclesImpl.loginBean);
        type(R.id.et_account, "花店#1");
        Screens.run(1100);
        reg.findViewById(R.id.stv_next).performClick();
        assertEquals("会员名不能包含特殊字符，只能输入中文、英文、数字，请修改", ShadowToast.getTextOfLatestToast());
    }
}
