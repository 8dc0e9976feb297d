/*
 * Gates three startup steps on one login check (isLogin, which reads AppLifecyclesImpl.loginBean):
 * Tencent push registration, starting VoiceService and requesting the permissions listed in
 * PermissionsChecker.PERMISSIONS. initPush uses the static MainActivity.instance as its context,
 * so that activity must already be set before it is called. On a successful registration, the
 * returned device token is stored in two places that other code reads: MainActivity and
 * Variable.Cid.
 */
package com.app.huadaxia.common;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.app.huadaxia.app.Variable;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.service.VoiceService;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import timber.log.Timber;

/**
 * 初始
 */
public class Init {

    /**
     * 消息推送
     */
    public static void initPush() {
        if (isLogin()) {
            Timber.d("initPush: 初始化推送 （init push）");
            // All vendor and display settings are applied before registerPush is called further
            // down.
            XGPushConfig.enableDebug(MainActivity.instance, true);
            XGPushConfig.setMiPushAppId(MainActivity.instance, "YOUR_MIPUSH_APP_ID");
            XGPushConfig.setMiPushAppKey(MainActivity.instance, "YOUR_MIPUSH_APP_KEY");
            XGPushConfig.setMzPushAppId(MainActivity.instance, "YOUR_MZPUSH_APP_ID");
            XGPushConfig.setMzPushAppKey(MainActivity.instance, "YOUR_MZPUSH_APP_KEY");
            XGPushConfig.setOppoPushAppId(MainActivity.instance, "YOUR_OPPOPUSH_APP_ID");
            XGPushConfig.setOppoPushAppKey(MainActivity.instance, "YOUR_OPPOPUSH_APP_KEY");
            XGPushConfig.enableShowInMsg(MainActivity.instance, true);
            XGPushConfig.enableOtherPush(MainActivity.instance, true);
            // Registration reports back through this callback and not through a return value, so
            // the token only becomes available once onSuccess runs.
            XGPushManager.registerPush(MainActivity.instance, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    // The token is trimmed so that MainActivity and Variable.Cid hold the same
                    // string.
                    MainActivity.instance.setCid(data.toString().trim());
                    Variable.Cid = data.toString().trim();
                    Timber.d("注册成功，设备token为：%s", data);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    // A failure is only logged, so Variable.Cid keeps whatever value it held
                    // before.
                    Timber.d("注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
            });
        }
    }

    /**
     * The service intent is built from the wrapper's base context, and the start goes through the
     * wrapper itself. When the user is not logged in, nothing is started.
     */
    public static void startVoice(ContextWrapper contextWrapper) {
        if (isLogin()) {
            Timber.d("启动语音服务");
            Intent intent = new Intent(contextWrapper.getBaseContext(), VoiceService.class);
            contextWrapper.startService(intent);
        }
    }

    public static void checkPermission(Activity activity) {
        if (isLogin()) {
            // Request code 1 is the code the activity receives back in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, PermissionsChecker.PERMISSIONS, 1);
        }
    }

    public static boolean isLogin() {
        // Returns true when a login bean exists and its access token is not equal to the empty
        // string.
        return AppLifecyclesImpl.loginBean != null && !"".equals(AppLifecyclesImpl.loginBean.getAccessToken());
    }
}
