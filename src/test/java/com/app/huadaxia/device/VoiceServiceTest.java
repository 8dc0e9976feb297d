package com.app.huadaxia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.app.huadaxia.Screens;
import com.app.huadaxia.service.VoiceService;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.app.GlobalConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import server.StubServer;

/** The voice service: it connects to the push socket with the merchant's token and speaks what the server pushes. */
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

    /** The server's push socket (the JDK server stand-in cannot upgrade to WebSocket): one client, text frames out. */
    private static final class PushSocket implements AutoCloseable {
        final ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        final Map<String, String> headers = new ConcurrentHashMap<>();
        final CountDownLatch connected = new CountDownLatch(1);
        volatile String path;
        volatile Socket client;

        PushSocket() throws IOException {
            Thread t = new Thread(() -> {
                try {
                    client = listener.accept();
                    String[] lines = readHead(client.getInputStream()).split("\r\n");
                    path = lines[0].split(" ")[1];
                    for (int i = 1; i < lines.length; i++) {
                        int c = lines[i].indexOf(':');
                        if (c > 0) headers.put(lines[i].substring(0, c).trim().toLowerCase(), lines[i].substring(c + 1).trim());
                    }
                    String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                            (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
                    client.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                            + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    connected.countDown();
                } catch (Exception ignored) {
                }
            }, "push-socket");
            t.setDaemon(true);
            t.start();
        }

        private static String readHead(InputStream in) throws IOException {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                head.write(b);
                byte[] h = head.toByteArray();
                if (h.length >= 4 && Arrays.equals(Arrays.copyOfRange(h, h.length - 4, h.length), "\r\n\r\n".getBytes())) break;
            }
            return head.toString("US-ASCII");
        }

        String baseUrl() {
            return "http://127.0.0.1:" + listener.getLocalPort() + "/";
        }

        /** One unmasked text frame, as a server sends it. */
        void send(String text) throws IOException {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            OutputStream out = client.getOutputStream();
            out.write(0x81);
            if (data.length < 126) out.write(data.length);
            else out.write(new byte[]{126, (byte) (data.length >> 8), (byte) data.length});
            out.write(data);
            out.flush();
        }

        @Override
        public void close() throws IOException {
            listener.close();
            if (client != null) client.close();
        }
    }

    @Test
    public void aPushedOrderIsSpoken() throws Exception {
        String base = System.getProperty(GlobalConfiguration.BASE_URL_PROPERTY);
        try (PushSocket push = new PushSocket()) {
            System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, push.baseUrl());
            ServiceController<VoiceService> service = Robolectric.buildService(VoiceService.class).create().startCommand(0, 1);
            assertTrue("the service connects", push.connected.await(5, TimeUnit.SECONDS));
            assertEquals("/websocket", push.path);
            assertEquals(AppLifecyclesImpl.loginBean.getAccessToken(), push.headers.get("token"));

            ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            push.send("{\"voiceContent\":\"您有新的订单，请及时处理\",\"isVoice\":1}");
            Screens.run(400);
            assertTrue("the engine is not ready yet", tts.getSpokenTextList().isEmpty());
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            Screens.run(100);
            assertEquals("您有新的订单，请及时处理", tts.getLastSpokenText());

            push.send("{\"message\":\"提现已到账\",\"isVoice\":0}");
            push.send("not json");
            push.send("{\"message\":\"订单已被取消\"}");
            Screens.run(400);
            assertEquals(Arrays.asList("您有新的订单，请及时处理", "订单已被取消"), tts.getSpokenTextList());

            service.destroy();
            assertTrue(tts.isShutdown());
        } finally {
            System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, base);
        }
    }
}
