package com.app.huadaxia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.huadaxia.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.app.GlobalConfiguration;
import com.solnevel.xlibs.cache.XCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/** Test helpers: the server stand-in, the main looper run in step with real time, the activities the app starts. */
public final class Screens {
    private Screens() { }

    /** Starts a server stand-in and points the app at it; call it before the application is created (@BeforeClass). */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, server.start());
        return server;
    }

    /** Logs a merchant in at the server stand-in, as LoginActivity does, and keeps it where the app reads it. */
    public static LoginBean login(String phone, String password) throws Exception {
        FormBody form = new FormBody.Builder().add("service", "service.appLoginService.login")
                .add("mobileNumber", phone).add("password", password).add("type", "1").build();
        Request request = new Request.Builder().url(System.getProperty(GlobalConfiguration.BASE_URL_PROPERTY) + "api/web/execute").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject o = JsonParser.parseString(response.body().string()).getAsJsonObject();
            LoginBean bean = new Gson().fromJson(o.get("data"), LoginBean.class);
            XCache.get(RuntimeEnvironment.getApplication()).put("USER_INFO", bean);
            AppLifecyclesImpl.loginBean = bean;
            return bean;
        }
    }

    /** Runs the main looper for about ms of app time, letting background calls to the server come back. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that the app started last, as Android would, or returns null when it started none. */
    public static Activity next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Prints the visible view tree with texts and sizes. */
    public static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("[app] " + "  ".repeat(depth) + v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
    }

    /** All the texts shown under the view, one per line. */
    public static String text(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    public static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
