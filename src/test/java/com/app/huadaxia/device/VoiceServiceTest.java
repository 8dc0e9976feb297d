/*
 * Tests that VoiceService speaks the server's push messages, while the test drives the server as a
 * second merchant over plain HTTP. call posts form fields with a token header to the stub server's
 * execute endpoint, and fails the test unless the reply's code is 200. The test starts the
 * service, then has the other merchant log in, place and pay an order appointed to account A10001,
 * and cancel it. It checks the text-to-speech engine's spoken list, the wait for the engine to be
 * ready, and the shutdown.
 */
package com.app.huadaxia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.app.huadaxia.Screens;
import com.app.huadaxia.service.VoiceService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnevel.mvpframe.app.GlobalConfiguration;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/** The voice service: it connects to the server's push socket with the merchant's token and speaks what the server pushes. */
@RunWith(RobolectricTestRunner.class)
public class VoiceServiceTest {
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
    public void setUp() throws Exception {
        Screens.login("13800000001", "123456");
    }

    /** A call to the server as another merchant's app makes it: the form's key/value pairs, with its token. */
    private static JsonObject call(String token, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // form is read as key, value pairs, so an odd count throws on form[i + 1].
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(System.getProperty(GlobalConfiguration.BASE_URL_PROPERTY) + "api/web/execute")
                .header("token", token).post(body.build()).build();
        // try-with-resources closes the response, and the whole JSON reply becomes the failure
        // message when code is not 200.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject o = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o;
        }
    }

    @Test
    public void anOrderAppointedToTheShopAndItsCancellationAreSpoken() throws Exception {
        ServiceController<VoiceService> service = Robolectric.buildService(VoiceService.class).create().startCommand(0, 1);
        // The engine the service created when it started is the last TextToSpeech instance made.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        Screens.run(1000);

        // 13800000002 places an order appointed to this shop (A10001) and pays it
        String token = call("", "service", "service.appLoginService.login", "mobileNumber", "13800000002", "password", "654321",
                "type", "1").getAsJsonObject("data").get("accessToken").getAsString();
        String order = call(token, "service", "service.appOrderService.addOrder", "goodsType", "1", "regionCode", "510000,510100,510104",
                "address", "指定路 1 号", "receiverName", "周先生", "receiverTel", "13711112222", "flowerMaterial", "玫瑰 9 枝", "amount", "1",
                "amountPrice", "99", "sendDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                "receiptAccountCode", "A10001").get("data").getAsString();
        call(token, "service", "service.appOrderService.payOrder", "orderCode", order, "payPwd", "123456");
        Screens.run(400);
        // The push arrived before the engine reported ready, so nothing has been spoken yet.
        assertTrue("the engine is not ready yet", tts.getSpokenTextList().isEmpty());
        // Reporting SUCCESS to the init listener is what gets the held message spoken.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Screens.run(100);
        assertEquals("您有新的指定订单，请及时处理", tts.getLastSpokenText());

        call(token, "service", "service.appOrderService.cancelOrder", "orderCode", order, "cancelTypeCode", "1", "reason", "不需要了");
        Screens.run(400);
        // Both messages are in the list, in order, so the first was spoken once and the
        // cancellation came after it.
        assertEquals(Arrays.asList("您有新的指定订单，请及时处理", "您有一个订单已被取消"), tts.getSpokenTextList());

        service.destroy();
        // Destroying the service shuts the engine down.
        assertTrue(tts.isShutdown());
    }
}
