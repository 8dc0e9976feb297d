/*
 * Holds a shop's display and service settings: location text and coordinates, images, name and
 * introduction, delivery distance and search range. It also holds a set of int fields whose names
 * pair them with a value, such as isKilometre with kilometers, isRegion with region and
 * isAirlineNumber with airlineNumber. Every field has its own getter and setter, and nothing links
 * the pairs, so setting a value never changes its matching int or the reverse. Unlike
 * StoreApplyBean it does not implement Serializable. Text fields start as null and int fields as
 * 0.
 */
package com.app.huadaxia.bean;

public class StoreInfoBean {
    private String orderType;          //远程配送了解
    /**
     * kilometers and pushKilometer are Strings, so any distance math needs parsing first:
     * Double.parseDouble("3.5") gives 3.5, and a null value makes parseDouble throw
     * NullPointerException.
     */
    private String kilometers;         //公里
    private String pushKilometer;         //搜索范围
    /**
     * region and area carry the same comment but are separate fields; writing one leaves the other
     * as it was.
     */
    private String region;          //区域
    /**
     * shopLogo and headImgUrl are also kept apart, so a new image set through one setter is not
     * seen by the other getter.
     */
    private String shopLogo;          //头像
    private String area;          //区域
    private String address;          //详细地址
    private String areaAddress;
    private String headImgUrl;          //店铺头像
    private String shopName;          //伙伴名称
    private String shopExplain;          //伙伴简介
    /**
     * lat and lng are separate Strings, while StoreApplyBean keeps a single lngLat string; moving
     * a location between the two beans means splitting or joining text, which neither class does.
     */
    private String lat;          //纬度
    private String lng;          //经度
    /**
     * headPictures, shopPictures, staffPictures and licensAndRealname are ints even though their
     * comments name pictures and documents; each holds whatever number its setter receives, and 0
     * until then.
     */
    private int headPictures;          //首页头像
    private int shopPictures;          //营业执照
    private int staffPictures;          //员工照片
    private int licensAndRealname;          //身份证照片
    private int isAuditCertification;          //花商认证
    private int isAuditBusinLicense;          //蛋糕认证
    private int isKilometre;          //公里
    private int isRegion;          //区域
    /**
     * isMobileNumber, isSpareNumber, isQq and isSpareQq have no matching value field in this
     * class; they are stored as plain ints with no limit to 0 or 1.
     */
    private int isMobileNumber;          //手机号
    private int isSpareNumber;          //备用手机号
    private int isQq;          //qq
    private int isSpareQq;          //备用qq
    private int isPush;          //推送
    private int isAirlineNumber;          //airlineNumber
    /**
     * airlineNumber is an int, so any text form is reduced to a number: parsing "007" stores 7,
     * and the leading zeros can't be recovered from the getter.
     */
    private int airlineNumber;          //airlineNumber



    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getKilometers() {
        return kilometers;
    }

    public void setKilometers(String kilometers) {
        this.kilometers = kilometers;
    }

    public String getPushKilometer() {
        return pushKilometer;
    }

    public void setPushKilometer(String pushKilometer) {
        this.pushKilometer = pushKilometer;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsAuditBusinLicense() {
        return isAuditBusinLicense;
    }

    public void setIsAuditBusinLicense(int isAuditBusinLicense) {
        this.isAuditBusinLicense = isAuditBusinLicense;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getIsSpareQq() {
        return isSpareQq;
    }

    public void setIsSpareQq(int isSpareQq) {
        this.isSpareQq = isSpareQq;
    }

    public int getIsAirlineNumber() {
        return isAirlineNumber;
    }

    public void setIsAirlineNumber(int isAirlineNumber) {
        this.isAirlineNumber = isAirlineNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getIsKilometre() {
        return isKilometre;
    }

    public void setIsKilometre(int isKilometre) {
        this.isKilometre = isKilometre;
    }

    public int getStaffPictures() {
        return staffPictures;
    }

    public void setStaffPictures(int staffPictures) {
        this.staffPictures = staffPictures;
    }

    public int getIsRegion() {
        return isRegion;
    }

    public void setIsRegion(int isRegion) {
        this.isRegion = isRegion;
    }

    public int getIsAuditCertification() {
        return isAuditCertification;
    }

    public void setIsAuditCertification(int isAuditCertification) {
        this.isAuditCertification = isAuditCertification;
    }

    public int getIsSpareNumber() {
        return isSpareNumber;
    }

    public void setIsSpareNumber(int isSpareNumber) {
        this.isSpareNumber = isSpareNumber;
    }

    public int getLicensAndRealname() {
        return licensAndRealname;
    }

    public void setLicensAndRealname(int licensAndRealname) {
        this.licensAndRealname = licensAndRealname;
    }

    public String getShopExplain() {
        return shopExplain;
    }

    public void setShopExplain(String shopExplain) {
        this.shopExplain = shopExplain;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public int getIsMobileNumber() {
        return isMobileNumber;
    }

    public void setIsMobileNumber(int isMobileNumber) {
        this.isMobileNumber = isMobileNumber;
    }

    public int getIsQq() {
        return isQq;
    }

    public void setIsQq(int isQq) {
        this.isQq = isQq;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getAirlineNumber() {
        return airlineNumber;
    }

    public void setAirlineNumber(int airlineNumber) {
        this.airlineNumber = airlineNumber;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getHeadPictures() {
        return headPictures;
    }

    public void setHeadPictures(int headPictures) {
        this.headPictures = headPictures;
    }

    public int getShopPictures() {
        return shopPictures;
    }

    public void setShopPictures(int shopPictures) {
        this.shopPictures = shopPictures;
    }
}
