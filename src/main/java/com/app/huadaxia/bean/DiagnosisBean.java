/*
 * Collects a shop's setup checks as strings: push notices, listing, licence, certification, order
 * intake, deposit and coordinates. lnglat holds both coordinates in one value.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DiagnosisBean implements Serializable {
    //<!-- 是否接受推送消息 -->
    private String isPushNotice;
    //<!-- 上架 -->
    private String shop;
    //<!-- 营业执照 -->
    private String isFindUserBusinessLicense;
    //**--认证
    private String isFindCertification;
    //接单状态
    private String isReceived;
    //是否需要交保证金
    private String needBond;
    //<!-- 准入 -->
    private String businessStatus;
    //保证金
    private String bond;
    //经纬度
    private String lnglat;
}
