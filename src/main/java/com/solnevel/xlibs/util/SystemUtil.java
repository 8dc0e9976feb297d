package com.solnevel.xlibs.util;

import android.content.Context;

import com.solnevel.xlibs.utils.XAppUtils;

public class SystemUtil {
    public static String getAppVersionName(Context c) {
        return XAppUtils.getVersionName(c);
    }
}
