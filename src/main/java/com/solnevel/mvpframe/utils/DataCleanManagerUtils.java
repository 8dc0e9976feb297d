package com.solnevel.mvpframe.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清理
 */
public class DataCleanManagerUtils {
    public static String getTotalCacheSize(Context c) {
        double kb = (size(c.getCacheDir()) + size(c.getExternalCacheDir())) / 1024.0;
        if (kb < 1) return "0KB";
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        if (kb < 1024 * 1024) return String.format(Locale.US, "%.2fMB", kb / 1024);
        return String.format(Locale.US, "%.2fGB", kb / 1024 / 1024);
    }

    public static void clearAllCache(Context c) {
        clear(c.getCacheDir());
        clear(c.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long s = 0;
        File[] fs = f.listFiles();
        if (fs != null) for (File x : fs) s += size(x);
        return s;
    }

    // 删除目录下的内容，保留目录本身
    private static void clear(File dir) {
        File[] fs = dir == null ? null : dir.listFiles();
        if (fs == null) return;
        for (File x : fs) {
            clear(x);
            x.delete();
        }
    }
}
