/*
 * Sixteen order counters, all held as strings, so they can be shown directly but must be parsed
 * before any sum or comparison; unset counters are null, not 0.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 我的订单数量，shop* 为接单方
 */
@Data
public class OrderCountInfoBean {
    private String shopWaitDeal;
    private String waitDelivery;
    private String delivery;
    private String waitConfirm;
    private String shopAfterSale;
    private String shopFinish;
    private String shopTodayCount;
    private String shopTomorrowCount;
    private String waitPublish;
    private String waitDeal;
    private String trading;
    private String afterSale;
    private String waitEvaluation;
    private String finish;
    private String todayCount;
    private String tomorrowCount;
}
