package com.solnevel.xlibs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class XAppUtils {
    private static PackageInfo info(Context c) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static int getVersionCode(Context c) {
        return info(c).versionCode;
    }

    public static String getVersionName(Context c) {
        return info(c).versionName;
    }
}
