/*
 * Read-only record of a shop application's review, holding dates, content, memo and Integer flags.
 * It has only getters and no constructor, so its fields stay null unless something other than
 * these methods sets them.
 */
package com.app.huadaxia.bean;

public class ApplyLogBean {
    private String applyDate;
    private String auditDate;
    private String auditMemo;
    private String content;
    /**
     * Integer rather than int, so a missing value stays null, and unboxing it, as in getIsAudit()
     * == 1, throws NullPointerException.
     */
    private Integer isAudit;
    private Integer isCertification;
    private Integer isFindCakeAuth;
    private Integer isFindUserBusinessLicense;
    private Integer shopType;

    public Integer getIsAudit() {
        return isAudit;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getContent() {
        return content;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditMemo() {
        return auditMemo;
    }

    public Integer getIsCertification() {
        return isCertification;
    }

    public Integer getIsFindCakeAuth() {
        return isFindCakeAuth;
    }

    public Integer getIsFindUserBusinessLicense() {
        return isFindUserBusinessLicense;
    }

    public Integer getShopType() {
        return shopType;
    }
}
