/*
 * Fields are public and read directly; errcode is 0 and errmsg is null until they are assigned.
 */
package com.app.huadaxia.bean;

public class WXErrorInfo {
    public int errcode;
    public String errmsg;
}
