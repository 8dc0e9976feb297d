package com.app.huadaxia.radiobroadcast;

/**
 * 接收 ListenerManager 广播的页面
 */
public interface IListener {
    void notifyAllActivity(String action);
}
