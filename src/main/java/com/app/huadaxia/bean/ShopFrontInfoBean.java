/*
 * Holds one shop's public profile as a mutable set of fields. Each field is read and written
 * through its own getter and setter, with no checks, conversion or links between fields. Levels,
 * counters, certificate and rate are primitive ints, so an instance that was never filled reports
 * 0 for them, while text fields such as the name, contact numbers and areas report null. Nothing
 * ties address to areaAddress or mobileNumber to spareNumber, so callers keep any such consistency
 * themselves.
 */
package com.app.huadaxia.bean;

public class ShopFrontInfoBean {

    /**
     * 地址
     */
    private String address;

    /**
     * 手机号
     */
    private String mobileNumber;

    /**
     * 店铺头像
     */
    private String shopLogo;

    /**
     * 花店等级
     */
    private int shopLevel;

    /**
     * 蛋糕等级
     */
    private int cakeShopLevel;

    /**
     * 实名认证
     */
    private int certificate;

    /**
     * 伙伴
     */
    private String shopName;

    /**
     * 收花数量
     */
    private int flower;

    /**
     * 已收货
     */
    private int receiptAmount;

    /**
     * 已派单
     */
    private int placeAmount;

    /**
     * 可配送区域
     */
    private String sendAreas;

    /**
     * 伙伴简介
     */
    private String shopExplain;

    /**
     * 店铺评分
     */
    private int rate;

    /**
     * 卖出蛋糕
     */
    private int cake;

    /**
     * 所在区域
     */
    private String areaAddress;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public int getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(int shopLevel) {
        this.shopLevel = shopLevel;
    }

    public int getCakeShopLevel() {
        return cakeShopLevel;
    }

    public void setCakeShopLevel(int cakeShopLevel) {
        this.cakeShopLevel = cakeShopLevel;
    }

    /**
     * certificate is an int rather than a boolean, so any integer a caller stores comes back
     * unchanged; the getter does not reduce it to two states.
     */
    public int getCertificate() {
        return certificate;
    }

    public void setCertificate(int certificate) {
        this.certificate = certificate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * flower, like the cake counter, is an int, so it tops out at Integer.MAX_VALUE (2147483647);
     * a caller that adds to it past that gets a wrapped negative value.
     */
    public int getFlower() {
        return flower;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public int getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(int receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public int getPlaceAmount() {
        return placeAmount;
    }

    public void setPlaceAmount(int placeAmount) {
        this.placeAmount = placeAmount;
    }

    public String getSendAreas() {
        return sendAreas;
    }

    public void setSendAreas(String sendAreas) {
        this.sendAreas = sendAreas;
    }

    public String getShopExplain() {
        return shopExplain;
    }

    public void setShopExplain(String shopExplain) {
        this.shopExplain = shopExplain;
    }

    /**
     * rate is an int, so a fractional score such as 4.5 can't be held here; it has to be rounded
     * or scaled before setRate is called, and getRate returns exactly the stored whole number.
     */
    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getCake() {
        return cake;
    }

    public void setCake(int cake) {
        this.cake = cake;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    /**
     * username and accountCode have no documenting comment; like the other text fields they start
     * as null and change only through their setters.
     */
    private String username;

    private String accountCode;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    /**
     * 认证类型
     * shopType : 花商认证/蛋糕认证
     */
    private String shopType;

    /**
     * shopType is a String here, while ShopRecordStatusBean and StoreApplyBean keep shopType as a
     * number. Moving the value between these beans needs an explicit conversion such as
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    /**
     * 微信
     */
    private String weChat;

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    private String qq;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * spareNumber sits beside mobileNumber as a second contact number; setting one leaves the
     * other unchanged.
     */
    private String spareNumber;

    public String getSpareNumber() {
        return spareNumber;
    }

    public void setSpareNumber(String spareNumber) {
        this.spareNumber = spareNumber;
    }
}
