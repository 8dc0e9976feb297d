/*
 * Keeps one WebSocket open while a login token exists, parses each text frame as a VoiceInfoBean
 * and speaks its text. Every socket callback is reposted to the main-thread handler, so webSocket,
 * the retry timer and pending change only on that thread. A closed or failed socket schedules a
 * retry unless socketOff is set; offSocket and onDestroy set it, and onStartCommand clears it.
 */
package com.app.huadaxia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.huadaxia.BuildConfig;
import com.app.huadaxia.bean.VoiceInfoBean;
import com.google.gson.Gson;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.app.GlobalConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import timber.log.Timber;

/**
 * 语音播报：登录后经 WebSocket（服务器地址 + "websocket"，头部带 token）收店铺的订单/消息推送（VoiceInfoBean），
 * 用系统 TextToSpeech 读出 voiceContent；断线 5 秒后重连，退出登录时 offSocket() 断开
 */
public class VoiceService extends Service {
    private static final String SOCKET_PATH = "websocket";
    private static final long RECONNECT_DELAY_MS = 5000;
    private static VoiceService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * The 30-second ping makes a silently dead connection fail through onFailure, which starts the
     * retry.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    /**
     * A single Runnable instance, so removeCallbacks can cancel a queued retry.
     */
    private final Runnable reconnect = this::connect;
    private WebSocket webSocket;
    private boolean socketOff;
    private TextToSpeech tts;
    private boolean ttsReady;
    // 语音引擎就绪前收到的播报
    private final List<String> pending = new ArrayList<>();

    /** 退出登录：断开推送连接，不再重连 */
    public static void offSocket() {
        if (instance != null) {
            instance.socketOff = true;
            instance.closeSocket();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 初始化结果放到主线程处理，那时 tts 已赋值
        tts = new TextToSpeech(getApplicationContext(), status -> handler.post(() -> onTtsInit(status)));
    }

    private void onTtsInit(int status) {
        // If the engine fails to start, the queued text is discarded unspoken.
        if (status == TextToSpeech.SUCCESS && tts != null) {
            tts.setLanguage(Locale.CHINA);
            ttsReady = true;
            for (String text : pending) speak(text);
        }
        pending.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new start re-enables the socket after offSocket. An existing socket is kept, so
        // repeated starts do not open a second one.
        socketOff = false;
        if (webSocket == null) connect();
        return START_STICKY;
    }

    private void connect() {
        // Drops any queued retry so a direct call and a timed one do not both connect.
        handler.removeCallbacks(reconnect);
        // Without a token nothing is scheduled, and only a later onStartCommand tries again.
        if (socketOff || AppLifecyclesImpl.loginBean == null || TextUtils.isEmpty(AppLifecyclesImpl.loginBean.getAccessToken())) {
            return;
        }
        // http(s)://host/ → ws(s)://host/websocket
        String url = System.getProperty(GlobalConfiguration.BASE_URL_PROPERTY, BuildConfig.BASE_URL).replaceFirst("^http", "ws") + SOCKET_PATH;
        Request request = new Request.Builder().url(url)
                .header("token", AppLifecyclesImpl.loginBean.getAccessToken())
                .build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(@NonNull WebSocket socket, @NonNull String text) {
                handler.post(() -> onVoiceMessage(text));
            }

            @Override
            public void onClosing(@NonNull WebSocket socket, int code, @NonNull String reason) {
                socket.close(1000, null);
            }

            @Override
            public void onClosed(@NonNull WebSocket socket, int code, @NonNull String reason) {
                handler.post(() -> lost(socket));
            }

            @Override
            public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, @Nullable Response response) {
                Timber.d("推送连接失败：%s", t.getMessage());
                handler.post(() -> lost(socket));
            }
        });
    }

    private void lost(WebSocket socket) {
        // Callbacks from a socket that was already replaced or closed are ignored, so they cannot
        // clear a newer socket or add a second retry.
        if (socket != webSocket) return;
        webSocket = null;
        if (!socketOff) handler.postDelayed(reconnect, RECONNECT_DELAY_MS);
    }

    private void onVoiceMessage(String text) {
        VoiceInfoBean bean;
        try {
            bean = gson.fromJson(text, VoiceInfoBean.class);
        } catch (RuntimeException e) {
            Timber.d("推送内容无法解析：%s", text);
            return;
        }
        // isVoice 为 0 的消息不播报
        if (bean == null || (bean.getIsVoice() != null && bean.getIsVoice() == 0)) return;
        String content = !TextUtils.isEmpty(bean.getVoiceContent()) ? bean.getVoiceContent() : bean.getMessage();
        if (TextUtils.isEmpty(content)) return;
        if (ttsReady) {
            speak(content);
        } else {
            pending.add(content);
        }
    }

    private void speak(String text) {
        // QUEUE_ADD plays messages one after another instead of cutting off the current one;
        // nanoTime only makes each utterance id distinct.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.nanoTime()));
    }

    private void closeSocket() {
        handler.removeCallbacks(reconnect);
        if (webSocket != null) {
            // Because webSocket is nulled here, the onClosed that follows fails the identity check
            // in lost and no retry is scheduled.
            webSocket.close(1000, "logout");
            webSocket = null;
        }
    }

    @Override
    public void onDestroy() {
        socketOff = true;
        closeSocket();
        // Also drops socket callbacks and any TTS init result still queued, so none of them runs
        // after the service is gone.
        handler.removeCallbacksAndMessages(null);
        tts.stop();
        tts.shutdown();
        tts = null;
        ttsReady = false;
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
