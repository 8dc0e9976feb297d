/*
 * Broadcast action names, each prefixed with the application id. Sender and receiver must use the
 * same constant for a notice to arrive.
 */
package com.app.huadaxia.app;

public class IntentAction {
    //------------通讯常量
    //登录成功通知
    public static final String BROADCAST_LOGIN_SUCCESS = "com.app.huadaxia.BROADCAST_LOGIN_SUCCESS";
    //订单刷新通知
    public static final String BROADCAST_REFRESH_DATA = "com.app.huadaxia.BROADCAST_REFRESH_DATA";

    /**
     * A separate action, so receivers of BROADCAST_REFRESH_DATA do not get it.
     */
    public static final String BROADCAST_REFRESH_DATA_ORDER_LIST_TYPE = "com.app.huadaxia.BROADCAST_REFRESH_DATA_ORDER_LIST_TYPE";

    //获取cid
    public static final String BROADCAST_GET_CID = "com.app.huadaxia.BROADCAST_GET_CID";

    //***退出登录
    public static final String BROADCAST_LOGOUT_SUCCESS = "com.app.huadaxia.BROADCAST_LOGOUT_SUCCESS";
}
