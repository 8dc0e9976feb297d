/*
 * Process-wide singleton that calls every registered IListener, in registration order, with the
 * same action string; registering a listener that is already present is ignored.
 */
package com.app.huadaxia.radiobroadcast;

import java.util.ArrayList;
import java.util.List;

/**
 * 进程内广播：sendBroadCast 通知所有已注册的页面
 */
public class ListenerManager {
    private static final ListenerManager INSTANCE = new ListenerManager();
    private final List<IListener> listeners = new ArrayList<>();

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    public void registerListtener(IListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListtener(IListener listener) {
        listeners.remove(listener);
    }

    /**
     * Because a copy is iterated, a listener removed during the loop is still called in this round
     * and one added during it is not.
     */
    public void sendBroadCast(String action) {
        // 复制一份，回调里注册新页面也不会打断遍历
        for (IListener listener : new ArrayList<>(listeners)) {
            listener.notifyAllActivity(action);
        }
    }
}
