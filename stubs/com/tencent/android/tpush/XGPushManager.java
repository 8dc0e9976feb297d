// Stands in for the Tencent push SDK's XGPushManager: registering hands back this install's token, a random id kept in preferences.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public final class XGPushManager {
    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = XGPushConfig.prefs(context);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        if (prefs.getBoolean("debug", false)) Log.d("XGPush", "token " + token);
        String t = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(t, 0));
    }

    /** A push that opens the app carries its custom content in this extra. */
    public static String getCustomContentFromIntent(Context context, Intent intent) {
        return intent == null ? null : intent.getStringExtra("custom_content");
    }
}
