/*
 * Carries a shop application as a serializable set of fields: the shop's name, location, contacts,
 * identity and license details, images, levels and audit state. Every field has a plain getter and
 * setter with no validation or cross-field checks, so a caller can leave any of them unset. Unset
 * text fields then read as null. The int fields shopType, isAudit, flowerLevel and cakeLevel read
 * as 0, which can't be told apart from an explicit 0 such as the sample isAudit value.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

public class StoreApplyBean implements Serializable {
    /**
     * shopName : s
     * area : 北京市 东城区
     * areaAddress : 广东省 北京市 东城区
     * address : d
     * qq : d
     * mobileNumber : d
     * spareMobileNumber : d
     * weChat : d
     * shopType : 0
     * licenseCode : s
     * foodBusinessLicense : s
     * examineCode : S2365452
     */

    /**
     * remarks :
     *
     * lngLat : d
     *
     * cakeAuthCode : s
     *
     * flowerLevel : 1
     * cakeLevel : 1
     * isAudit : 0
     */

    private int isAudit;

    /**
     * The sample values above put two space-separated parts in area and three in areaAddress; the
     * class stores both strings as given and never derives one from the other.
     */
    private String shopName;
    private String area;
    private String areaAddress;
    private String address;
    private String qq;
    private String house;
    private String examineCode;
    private String mobileNumber;
    private String spareMobileNumber;
    private String weChat;
    /**
     * shopType is an int here, whereas ShopFrontInfoBean holds shopType as a String; the sample
     * gives 0, which is also what an unset instance reports.
     */
    private int shopType;
    private String realName;
    private String cardCode;
    private String licenseCode;
    private String foodBusinessLicense;
    /**
     * The image and license fields are stored as plain text with no format check; one that was
     * never set reads as null.
     */
    private String cardPositive;
    private String cardNegative;
    private String businessLicense;
    private String licenseImgUrl;

    private String cakeAuthCode;

    /**
     * lngLat keeps both coordinates in one String, while StoreInfoBean splits them into lat and
     * lng; nothing here parses or splits the value, so the caller defines and checks its format.
     */
    private String lngLat;

    private String remarks;

    /**
     * flowerLevel and cakeLevel are independent ints; setting one leaves the other at its previous
     * value, which is 0 if it was never set.
     */
    private int flowerLevel;
    private int cakeLevel;

    public String getExamineCode() {
        return examineCode;
    }

    public void setExamineCode(String examineCode) {
        this.examineCode = examineCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getFoodBusinessLicense() {
        return foodBusinessLicense;
    }

    public void setFoodBusinessLicense(String foodBusinessLicense) {
        this.foodBusinessLicense = foodBusinessLicense;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSpareMobileNumber() {
        return spareMobileNumber;
    }

    public void setSpareMobileNumber(String spareMobileNumber) {
        this.spareMobileNumber = spareMobileNumber;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getCardNegative() {
        return cardNegative;
    }

    public void setCardNegative(String cardNegative) {
        this.cardNegative = cardNegative;
    }

    public String getCardPositive() {
        return cardPositive;
    }

    public void setCardPositive(String cardPositive) {
        this.cardPositive = cardPositive;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getLicenseImgUrl() {
        return licenseImgUrl;
    }

    public void setLicenseImgUrl(String licenseImgUrl) {
        this.licenseImgUrl = licenseImgUrl;
    }

    public String getCakeAuthCode() {
        return cakeAuthCode;
    }

    public void setCakeAuthCode(String cakeAuthCode) {
        this.cakeAuthCode = cakeAuthCode;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getFlowerLevel() {
        return flowerLevel;
    }

    public void setFlowerLevel(int flowerLevel) {
        this.flowerLevel = flowerLevel;
    }

    public int getCakeLevel() {
        return cakeLevel;
    }

    public void setCakeLevel(int cakeLevel) {
        this.cakeLevel = cakeLevel;
    }

    public int getIsAudit() {
        return isAudit;
    }

    /**
     * Accepts any int without a range check, so callers that treat isAudit as a status code must
     * check the value themselves.
     */
    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
