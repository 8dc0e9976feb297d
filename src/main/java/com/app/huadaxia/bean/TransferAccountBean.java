/*
 * Holds an account code and a head image url for one transfer target.
 */
package com.app.huadaxia.bean;

import lombok.Data;

/**
 * 转账对象
 */
@Data
public class TransferAccountBean {
    private String accountCode;
    private String headImgUrl;
}
