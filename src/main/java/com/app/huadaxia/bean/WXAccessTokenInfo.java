/*
 * Public fields with no accessors; an unset expires_in reads 0 and unset strings read null.
 */
package com.app.huadaxia.bean;

public class WXAccessTokenInfo {
    public String access_token;
    public int expires_in;
    public String openid;
    public String refresh_token;
    public String scope;

}
