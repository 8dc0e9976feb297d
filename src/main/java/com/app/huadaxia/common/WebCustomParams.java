/*
 * A string map of request parameters that, unless the caller passes false, starts with the access
 * token from AppLifecyclesImpl.loginBean under the key "token".
 */
package com.app.huadaxia.common;

import com.solnevel.mvpframe.app.AppLifecyclesImpl;

import java.util.HashMap;

/**
 * @description: 参数
 */
public class WebCustomParams extends HashMap<String, String> {
    public WebCustomParams(){
        // AppLifecyclesImpl.loginBean must already be set, or this line throws a
        // NullPointerException.
        put("token", AppLifecyclesImpl.loginBean.getAccessToken());
    }

    public WebCustomParams(boolean isAddToken){
        if(isAddToken) {
            put("token", AppLifecyclesImpl.loginBean.getAccessToken());
        }
    }
}
