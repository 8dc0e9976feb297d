/*
 * Serializable snapshot of a shop's record and audit status, read through getters; isShop is the
 * one field that also has a setter. The Integer fields can be null, unlike the int fields, which
 * default to 0, so unboxing a missing Integer into an int throws NullPointerException.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShopRecordStatusBean implements Serializable {
    /**
     * bond : 3000.00
     * bondStatus : 1
     * isAudit : 0
     * remarks :
     */
    private Integer isShop;
    private Integer isCertification;
    private Integer isFindCakeAuth;
    private Integer shopType;
    private Integer isFindUserBusinessLicense;
    private int isAudit;
    private int bondStatus;
    private String remarks;
    private BigDecimal bond;

    public Integer getIsShop() {
        return isShop;
    }

    public void setIsShop(Integer isShop) {
        this.isShop = isShop;
    }

    public Integer getShopType() {
        return shopType;
    }

    public Integer getIsFindCakeAuth() {
        return isFindCakeAuth;
    }

    public Integer getIsFindUserBusinessLicense() {
        return isFindUserBusinessLicense;
    }

    public Integer getIsCertification() {
        return isCertification;
    }

    public int getIsAudit() {
        return isAudit;
    }

    public int getBondStatus() {
        return bondStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * bond is a BigDecimal, so 3000.00 and 3000 differ under equals because of their scale, but
     * compareTo returns 0 for them.
     */
    public BigDecimal getBond() {
        return bond;
    }


}
