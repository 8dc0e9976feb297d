package com.solnevel.xlibs.utils;

import java.util.Date;

public class XDateUtils {
    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    // 当前时间减去 date；date 已过去时为正
    public static Difference getTwoDataDifference(Date date) {
        return new Difference(System.currentTimeMillis() - date.getTime());
    }

    public static class Difference {
        private final long millis;

        Difference(long millis) {
            this.millis = millis;
        }

        public long getSecond() {
            return millis / 1000;
        }
    }
}
