/*
 * A single-method listener, so a lambda can implement it, and the caller receives both strings in
 * one call.
 */
package com.app.huadaxia.mvp.ui;

/**
 * 交易密码输入完成：订单号 + 密码
 */
public interface PwdCallback {
    void onPwdInput(String orderCode, String pwd);
}
