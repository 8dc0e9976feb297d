package com.solnevel.xlibs.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 以文件形式把 Serializable 对象存在应用缓存目录 cache/XCache 下，进程重启后仍在；清除缓存时一并清掉
 */
public class XCache {
    private final File dir;

    private XCache(File dir) {
        this.dir = dir;
    }

    public static XCache get(Context ctx) {
        return new XCache(new File(ctx.getCacheDir(), "XCache"));
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        synchronized (XCache.class) {
            dir.mkdirs();
            // 先写临时文件再改名，读的一方不会读到半个文件
            File tmp = new File(dir, key.hashCode() + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(value);
            } catch (Exception e) {
                Log.e("XCache", "put " + key, e);
                tmp.delete();
                return;
            }
            tmp.renameTo(file(key));
        }
    }

    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }
}
