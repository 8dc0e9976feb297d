/*
 * Subclasses receive each login outcome from WechatHelper on the main thread.
 */
package com.app.huadaxia.wxutils.observable;

/**
 * 微信授权结果的观察者：state 为 WechatHelper.WECHAT_AUTH_SUCCESS（166）或 WECHAT_AUTH_FAIL（167）
 */
public abstract class WechatObserver {
    public abstract void handleStateChange(int state);
}
