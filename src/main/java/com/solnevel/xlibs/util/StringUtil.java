package com.solnevel.xlibs.util;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern CELL_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    // 11 位大陆手机号
    public static boolean isCellPhone(String s) {
        return s != null && CELL_PHONE.matcher(s).matches();
    }
}
