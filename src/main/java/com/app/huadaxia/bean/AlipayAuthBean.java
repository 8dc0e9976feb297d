/*
 * Four string fields; a response may fill only some of them, and unset ones read as null.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 支付宝授权链接 / 已绑定账号信息
 */
@Data
public class AlipayAuthBean {
    private String url;
    private String nickName;
    private String avatar;
    private String bindDt;
}
