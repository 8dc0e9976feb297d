/*
 * Mutable global values shared across the app; isBluetooth starts as the string "0".
 */
package com.app.huadaxia.app;

/**
 * 全局变量
 */
public class Variable {
    public static String isBluetooth = "0";
    public static String BluetoothID;
    //用于第三方识别
    public static String Cid;
}
