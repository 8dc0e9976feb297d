/*
 * Keys for Intent extras. A value can be read back only under the key it was stored with.
 */
package com.app.huadaxia.app;

public class IntentParams {
    //------------ 基本常量
    public static final String INT = "int";
    public static final String INT2 = "int2";
    /**
     * Same string as AppConstant.BOOL, so both keys read one extra. STR ("str") and
     * AppConstant.STR ("String") differ.
     */
    public static final String BOOL = "bool";
    public static final String STR = "str";
    public static final String OBJ = "obj";
    public static final String STR_STATUS = "str_status";
    //------------逻辑值
    public static final String ACCESS = "ACCESS";
    public static final String CITY = "city";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String ADDRESS = "address";

    //**订单列表状态
    public static final String HISTORICAL_DATA = "historical_data";

}
