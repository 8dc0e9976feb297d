/*
 * Holds a shop's contact, distance and mailing text together with a list of nested Platform
 * entries. Each Platform entry carries its own order number, timing, fee, type, name and log
 * strings. Both classes are built through all-argument constructors and exposed through plain
 * getters and setters, and nothing is parsed, checked or derived along the way. Every field is a
 * String, so numeric-looking values such as distance or fees must be converted by the caller.
 */
package com.app.huadaxia.bean;

import java.util.List;

/**
 * There is no no-argument constructor, because declaring the five-argument one removes Java's
 * default, so every instance starts from values the caller passes in.
 */
public class ThirdpartyInfoBean {
    private String shopMobileNumber;
    private String distance;
    private String mailAddress;
    private String shopName;
    /**
     * Holds the exact list reference given to the constructor or setter, not a copy, so later
     * changes to that list by its owner show through here and through getOrderList.
     */
    private List<Platform> orderList;

    /**
     * Builds the text by plain string concatenation, so a null field prints as the word null
     * inside quotes, for example shopName='null', which looks the same as a shop whose name is the
     * text null. The list part uses List.toString, and because Platform declares no toString, its
     * entries print in Object's default class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "ThirdpartyInfoBean{" +
                "shopMobileNumber='" + shopMobileNumber + '\'' +
                ", distance='" + distance + '\'' +
                ", mailAddress='" + mailAddress + '\'' +
                ", shopName='" + shopName + '\'' +
                ", orderList=" + orderList +
                '}';
    }

    public ThirdpartyInfoBean(String shopMobileNumber, String distance, String mailAddress, String shopName, List<Platform> orderList) {
        this.shopMobileNumber = shopMobileNumber;
        this.distance = distance;
        this.mailAddress = mailAddress;
        this.shopName = shopName;
        this.orderList = orderList;
    }

    public String getShopMobileNumber() {
        return shopMobileNumber;
    }

    public void setShopMobileNumber(String shopMobileNumber) {
        this.shopMobileNumber = shopMobileNumber;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<Platform> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Platform> orderList) {
        this.orderList = orderList;
    }

    /**
     * Declared static, so it can be created without an enclosing ThirdpartyInfoBean, and its only
     * constructor takes all seven strings.
     */
    public static class Platform {
        private String peiSongOrderNumber;
        private String estimateGrabSecond;
        private String platformType;
        private String estimateReceiveSecond;
        private String totalFeeAfterSave;
        private String platformName;
        private String platformLog;

        public String getPeiSongOrderNumber() {
            return peiSongOrderNumber;
        }

        public void setPeiSongOrderNumber(String peiSongOrderNumber) {
            this.peiSongOrderNumber = peiSongOrderNumber;
        }

        public String getEstimateGrabSecond() {
            return estimateGrabSecond;
        }

        public void setEstimateGrabSecond(String estimateGrabSecond) {
            this.estimateGrabSecond = estimateGrabSecond;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getEstimateReceiveSecond() {
            return estimateReceiveSecond;
        }

        public void setEstimateReceiveSecond(String estimateReceiveSecond) {
            this.estimateReceiveSecond = estimateReceiveSecond;
        }

        public String getTotalFeeAfterSave() {
            return totalFeeAfterSave;
        }

        public void setTotalFeeAfterSave(String totalFeeAfterSave) {
            this.totalFeeAfterSave = totalFeeAfterSave;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public String getPlatformLog() {
            return platformLog;
        }

        public void setPlatformLog(String platformLog) {
            this.platformLog = platformLog;
        }

        /**
         * All seven arguments are Strings in one row, so swapping two of them, such as
         * estimateGrabSecond and estimateReceiveSecond, still compiles and shows up only in the
         * stored values.
         */
        public Platform(String peiSongOrderNumber, String estimateGrabSecond, String platformType, String estimateReceiveSecond, String totalFeeAfterSave, String platformName, String platformLog) {
            this.peiSongOrderNumber = peiSongOrderNumber;
            this.estimateGrabSecond = estimateGrabSecond;
            this.platformType = platformType;
            this.estimateReceiveSecond = estimateReceiveSecond;
            this.totalFeeAfterSave = totalFeeAfterSave;
            this.platformName = platformName;
            this.platformLog = platformLog;
        }
    }
}
