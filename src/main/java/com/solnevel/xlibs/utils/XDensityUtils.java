package com.solnevel.xlibs.utils;

import android.content.res.Resources;

public class XDensityUtils {
    // 屏幕宽度（px）
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
