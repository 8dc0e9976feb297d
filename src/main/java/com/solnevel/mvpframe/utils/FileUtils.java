package com.solnevel.mvpframe.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * 图片选择器给出的路径转成可上传的文件路径：content:// 先复制到 cache 目录，file:// 去掉前缀
     */
    public static String getPath(Context c, String path) {
        if (path == null || !path.startsWith("content://")) {
            return path != null && path.startsWith("file://") ? Uri.parse(path).getPath() : path;
        }
        File f = new File(c.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + Uri.parse(path).getLastPathSegment());
        try (InputStream in = c.getContentResolver().openInputStream(Uri.parse(path)); OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            return null;
        }
        return f.getPath();
    }
}
