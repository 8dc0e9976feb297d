package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 支付宝下单，orderString 交给 PayTask
 */
@Data
public class AliPayBean {
    private String orderString;
}
