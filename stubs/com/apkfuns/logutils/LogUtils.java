// Stands in for LogUtils (com.apkfuns.logutils): logs an object to android.util.Log
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {}

    public static void d(Object msg) {
        Log.d("LogUtils", String.valueOf(msg));
    }
}
