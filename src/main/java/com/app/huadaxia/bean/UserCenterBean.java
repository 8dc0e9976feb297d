/*
 * Carries the user-center profile: account and manager contact strings, shop name, level and type
 * codes, image and info strings, status text and username. The class has only the implicit
 * no-argument constructor, so every field starts null and is filled one at a time through setters,
 * and the getters return whatever was last set. Field declarations are interleaved with their
 * accessors, so the full field set is spread through the class rather than grouped at the top.
 */
package com.app.huadaxia.bean;

public class UserCenterBean {
    private String accountCode;
    private String managerUserMobileNumber;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    private String managerUserName;


    public String getManagerUserMobileNumber() {
        return managerUserMobileNumber;
    }

    public void setManagerUserMobileNumber(String managerUserMobileNumber) {
        this.managerUserMobileNumber = managerUserMobileNumber;
    }

    public String getManagerUserName() {
        return managerUserName;
    }

    public void setManagerUserName(String managerUserName) {
        this.managerUserName = managerUserName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The four Integer level and type fields below are boxed, so they are null until set.
     * Assigning one to an int, or comparing it with == against a number, unboxes it and throws
     * NullPointerException while it is still null.
     */
    private String shopName;
    //蛋糕等级
    private Integer cakeLevel;
    //花店等级
    private Integer flowerLevel;
    //花店类型
    private Integer shopType;
    //是否是蛋糕店
    private Integer isShop;


    /**
     * Stored exactly as given; nothing in this class joins it with a prefix or checks its form.
     */
    private String headImgUrl;

    private String realNameInfo;
    private String dataInfo;
    private String nickname;

    public Integer getCakeLevel() {
        return cakeLevel;
    }

    public void setCakeLevel(Integer cakeLevel) {
        this.cakeLevel = cakeLevel;
    }

    public Integer getFlowerLevel() {
        return flowerLevel;
    }

    public void setFlowerLevel(Integer flowerLevel) {
        this.flowerLevel = flowerLevel;
    }

    public Integer getShopType() {
        return shopType;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }

    /**
     * Returns the raw Integer code, which nothing here defaults, so a caller testing it should
     * handle null first.
     */
    public Integer getIsShop() {
        return isShop;
    }

    public void setIsShop(Integer isShop) {
        this.isShop = isShop;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getRealNameInfo() {
        return realNameInfo;
    }

    public void setRealNameInfo(String realNameInfo) {
        this.realNameInfo = realNameInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    /**
     * Kept as free text rather than a numeric code, so nothing here limits which values it may
     * hold.
     */
    private String businessStatus;

    public String getSincerity() {
        return sincerity;
    }

    public void setSincerity(String sincerity) {
        this.sincerity = sincerity;
    }

    private String sincerity;
    private String bondInfo;

    public String getBondInfo() {
        return bondInfo;
    }

    public void setBondInfo(String bondInfo) {
        this.bondInfo = bondInfo;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * Prints every field except accountCode, showing null for any field that was never set, so a
     * freshly constructed instance shows null in each slot.
     */
    @Override
    public String toString() {
        return "UserCenterBean{" +
                "headImgUrl='" + headImgUrl + '\'' +
                ", realNameInfo='" + realNameInfo + '\'' +
                ", dataInfo='" + dataInfo + '\'' +
                ", flowerLevel=" + flowerLevel +
                ", cakeLevel=" + cakeLevel +
                ", shopType=" + shopType +
                ", isShop=" + isShop +
                ", nickname='" + nickname + '\'' +
                ", businessStatus='" + businessStatus + '\'' +
                ", sincerity='" + sincerity + '\'' +
                ", bondInfo='" + bondInfo + '\'' +
                ", username='" + username + '\'' +
                ", shopName='" + shopName + '\'' +
                ", managerUserMobileNumber='" + managerUserMobileNumber + '\'' +
                ", managerUserName='" + managerUserName + '\'' +
                '}';
    }
}
