/*
 * Static access to a private SharedPreferences file that WechatHelper writes after a successful
 * login; both getters return "" until something has been saved.
 */
package com.app.huadaxia.wxutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 微信授权得到的 openid、unionid，存在 SharedPreferences "wechat_info"
 */
public class WechatInfoSpHelper {
    private static final String SP_NAME = "wechat_info";
    private static final String OPENID = "openid";
    private static final String UNIONID = "unionid";

    private static SharedPreferences sp() {
        // Opened through GlobalConfig's context, so setAppContext must have run first.
        return GlobalConfig.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveWechatInfo(String openid, String unionid) {
        // Both keys go in one edit; apply updates memory at once and writes to disk in the
        // background.
        sp().edit().putString(OPENID, openid).putString(UNIONID, unionid).apply();
    }

    public static String getWechatOpenid() {
        return sp().getString(OPENID, "");
    }

    public static String getWechatUnionid() {
        return sp().getString(UNIONID, "");
    }
}
