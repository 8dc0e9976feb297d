package com.app.huadaxia.common;

/**
 * 展示的 订单列表 的类型
 */
public enum OrderShowModel {
    /**
     * 待接单
     */
    WAIT_RECEIPT,    //待接单
    /**
     * Plain constants with no fields, so callers can tell them apart only by identity.
     */
    APPOINT_WAIT_RECEIPT, //指定待接单
    ROBBED_RECEIPT,  //下单（抢单担保）
    FILL_ORDER,      //补单
    PLACE_ORDER;     //下单
}
