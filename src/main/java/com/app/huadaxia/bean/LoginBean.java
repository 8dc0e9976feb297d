/*
 * Serializable holder of the token, account code and shop flag; isShop is a boxed Integer, so
 * unboxing a null value throws.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录信息（缓存于 USER_INFO）
 */
@Data
public class LoginBean implements Serializable {
    private String accessToken;
    private String accountCode;
    //1 已开店
    private Integer isShop;
}
