/*
 * Singleton that runs WeChat login. authorizeByWechat sends a SendAuth request through the Open
 * SDK, and the result comes back through handleIntent. On success, a background thread exchanges
 * the code for an access token and openid, fetches user info for the unionid, and saves both in
 * WechatInfoSpHelper. Every outcome goes through notifyState, which posts to the main thread and
 * calls each registered observer. GlobalConfig must hold a context before the first SDK or
 * preferences call.
 */
package com.app.huadaxia.wxutils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.WXAccessTokenInfo;
import com.app.huadaxia.bean.WXErrorInfo;
import com.app.huadaxia.wxutils.observable.WechatObserver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * 微信授权：拉起微信取 code，换 access_token 得 openid，再取用户信息得 unionid，
 * 存入 WechatInfoSpHelper 后通知观察者成功（166）或失败（167）。
 * 微信的回调由 wxapi.WXEntryActivity 交给 handleIntent
 */
public class WechatHelper {
    public static final int WECHAT_AUTH_SUCCESS = 166;
    public static final int WECHAT_AUTH_FAIL = 167;
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String SNS_URL = "https://api.weixin.qq.com/sns/";
    private static WechatHelper instance;

    /**
     * Iteration works on a snapshot, so an observer may remove itself inside handleStateChange
     * without breaking the loop.
     */
    private final List<WechatObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Created lazily on the worker thread on the first request.
     */
    private OkHttpClient client;
    private IWXAPI api;

    public static synchronized WechatHelper getInstance() {
        if (instance == null) {
            instance = new WechatHelper();
        }
        return instance;
    }

    /**
     * The SDK object is created and registered with the app id once, on first use, using
     * GlobalConfig's context.
     */
    private IWXAPI api() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(GlobalConfig.getAppContext(), AppConstant.APP_ID, true);
            api.registerApp(AppConstant.APP_ID);
        }
        return api;
    }

    public void addWechatObserver(WechatObserver observer) {
        // Duplicates are ignored, so each observer receives a state once per notification.
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeWechatObserver(WechatObserver observer) {
        observers.remove(observer);
    }

    /** 拉起微信授权；未装微信或拉不起来即失败 */
    public void authorizeByWechat() {
        if (!api().isWXAppInstalled()) {
            Timber.d("未安装微信");
            notifyState(WECHAT_AUTH_FAIL);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "huadaxia_bind";
        // A false return means the request never reached WeChat and fails at once; a true return
        // means the result arrives later through handleIntent.
        if (!api().sendReq(req)) notifyState(WECHAT_AUTH_FAIL);
    }

    /** WXEntryActivity 收到的微信回调 */
    public boolean handleIntent(Intent intent) {
        return api().handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                // Any response that is not an auth response, or has an error code such as a
                // cancelled or denied login, is reported as a failure.
                if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    String code = ((SendAuth.Resp) resp).code;
                    // The network calls block, so they run on a new thread for each successful
                    // response instead of the main thread.
                    new Thread(() -> requestUserInfo(code), "wechat-auth").start();
                } else {
                    notifyState(WECHAT_AUTH_FAIL);
                }
            }
        });
    }

    // 后台线程：code → access_token、openid → unionid
    private void requestUserInfo(String code) {
        try {
            JsonObject token = get(SNS_URL + "oauth2/access_token?appid=" + AppConstant.APP_ID + "&secret=" + APP_SECRET
                    + "&code=" + code + "&grant_type=authorization_code");
            WXAccessTokenInfo tokenInfo = gson.fromJson(token, WXAccessTokenInfo.class);
            // An error reply carries no openid, so the same JSON is read again as errcode and
            // errmsg for the log.
            if (tokenInfo.openid == null) {
                WXErrorInfo error = gson.fromJson(token, WXErrorInfo.class);
                Timber.d("微信授权失败：%s %s", error.errcode, error.errmsg);
                notifyState(WECHAT_AUTH_FAIL);
                return;
            }
            JsonObject userInfo = get(SNS_URL + "userinfo?access_token=" + tokenInfo.access_token + "&openid=" + tokenInfo.openid);
            // The user-info call counts as failed when the body parses to nothing or carries an
            // errcode.
            if (userInfo == null || userInfo.has("errcode")) {
                WXErrorInfo error = userInfo == null ? null : gson.fromJson(userInfo, WXErrorInfo.class);
                Timber.d("微信用户信息获取失败：%s %s", error == null ? null : error.errcode, error == null ? null : error.errmsg);
                notifyState(WECHAT_AUTH_FAIL);
                return;
            }
            // A missing unionid is stored as "" and still counts as success.
            String unionid = userInfo.has("unionid") ? userInfo.get("unionid").getAsString() : "";
            // Saved before notifying, and apply updates the in-memory values at once, so observers
            // can read the new ids right away.
            WechatInfoSpHelper.saveWechatInfo(tokenInfo.openid, unionid);
            notifyState(WECHAT_AUTH_SUCCESS);
        } catch (IOException | RuntimeException e) {
            Timber.d("微信授权失败：%s", e.getMessage());
            notifyState(WECHAT_AUTH_FAIL);
        }
    }

    private JsonObject get(String url) throws IOException {
        if (client == null) client = new OkHttpClient();
        // A synchronous call; try-with-resources closes the response after the body has been read
        // into a string.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return gson.fromJson(response.body().string(), JsonObject.class);
        }
    }

    private void notifyState(int state) {
        // Posting to the main looper lets observers touch views; each state is a separate post,
        // delivered in order.
        mainHandler.post(() -> {
            for (WechatObserver observer : observers) observer.handleStateChange(state);
        });
    }
}
