/*
 * Read-only view of user info that declares getters but no setters and no constructor. Nothing in
 * the class assigns its private fields, so they can only be filled from outside by reflection and
 * otherwise keep their Java defaults.
 */
package com.app.huadaxia.bean;

public class UserInfoBean {
    //认证状态
    private Integer isCertification;
    //消息提醒状态
    private Integer isPushNotice;
    //蛋糕等级
    private int cakeLevel;
    //是否是蛋糕店
    private Integer isShop;
    //花店等级
    private Integer flowerLevel;
    //花店类型
    private Integer shopType;
    //用户账号
    private String accountCode;
    //支付宝
    private String alipay;
    //图片资源拼接前缀
    private String headImgUrl;
    private String nickName;
    private String username;
    private Integer isAudit;
    private String shopName;
    private String avatar;
    /**
     * Like cakeLevel, this is a primitive int, so it reads 0 when never filled, while the Integer
     * fields read null. A 0 here therefore looks the same as a missing value.
     */
    private int isBond;

    public Integer getIsCertification() {
        return isCertification;
    }

    public Integer getIsPushNotice() {
        return isPushNotice;
    }

    public int getCakeLevel() {
        return cakeLevel;
    }

    public Integer getIsShop() {
        return isShop;
    }

    public Integer getShopType() {
        return shopType;
    }

    public Integer getFlowerLevel() {
        return flowerLevel;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getIsAudit() {
        return isAudit;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsBond() {
        return isBond;
    }

    public String getUsername() {
        return username;
    }
}
