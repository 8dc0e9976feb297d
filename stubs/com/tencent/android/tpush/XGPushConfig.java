// Stands in for the Tencent push SDK's XGPushConfig: the settings are kept in the app's preferences (no push service here).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public final class XGPushConfig {
    private XGPushConfig() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tpush", Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void enableDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean("debug", debug).apply();
    }

    public static void setMiPushAppId(Context context, String id) {
        put(context, "miAppId", id);
    }

    public static void setMiPushAppKey(Context context, String key) {
        put(context, "miAppKey", key);
    }

    public static void setMzPushAppId(Context context, String id) {
        put(context, "mzAppId", id);
    }

    public static void setMzPushAppKey(Context context, String key) {
        put(context, "mzAppKey", key);
    }

    public static void setOppoPushAppId(Context context, String id) {
        put(context, "oppoAppId", id);
    }

    public static void setOppoPushAppKey(Context context, String key) {
        put(context, "oppoAppKey", key);
    }

    public static void enableShowInMsg(Context context, boolean show) {
        prefs(context).edit().putBoolean("showInMsg", show).apply();
    }

    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean("otherPush", enable).apply();
    }
}
