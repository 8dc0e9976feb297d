package com.solnevel.mvpframe.utils;

import java.lang.reflect.Method;

/**
 * 按 getter/setter 把 src 中的同名同类型属性复制到 dest
 */
public class CopyPropertiesUtil {
    public static void copyProperties(Object src, Object dest) {
        for (Method getter : src.getClass().getMethods()) {
            String n = getter.getName();
            String p = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : "";
            if (p.isEmpty() || getter.getParameterCount() != 0 || n.equals("getClass")) continue;
            try {
                dest.getClass().getMethod("set" + p, getter.getReturnType()).invoke(dest, getter.invoke(src));
            } catch (NoSuchMethodException ignored) {
                // dest 没有这个属性
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
