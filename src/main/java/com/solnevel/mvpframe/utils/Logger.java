package com.solnevel.mvpframe.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
