package com.solnevel.xlibs;

import android.content.Context;
import android.content.res.Resources;

/**
 * 持有应用 Context，供不带 Context 的工具使用；在 Application.onCreate 中 init
 */
public class XFrame {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }
}
