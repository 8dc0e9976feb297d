/*
 * Holds one static application Context that the WeChat helpers read through getAppContext; it is
 * null until setAppContext has been called.
 */
package com.app.huadaxia.wxutils;

import android.content.Context;

/**
 * 微信工具用的应用 Context，MainActivity 启动时设置
 */
public class GlobalConfig {
    private static Context appContext;

    public static void setAppContext(Context context) {
        // Keeps the application context rather than the caller's, so no Activity is retained.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
