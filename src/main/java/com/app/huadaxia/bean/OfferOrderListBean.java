/*
 * Mutable record for one entry in a quote list: who made the offer (account, username, shop name
 * and logo, phone, qq), when it was created, and the quoted and received amounts. Each field has a
 * plain getter and setter with no validation. Text fields are null until set, while the two
 * numeric fields default to 0.
 */
package com.app.huadaxia.bean;

/**
 * 我的报价单
 **/
public class OfferOrderListBean {
    private String qq;          //qq
    private String accountCode;
    private String createTime;      //创建时间
    private String offerCode;
    private String mobileNumber;
    private String shopLogo;
    /**
     * As a double it keeps fractional amounts such as 12.5, but decimal values like 0.1 are stored
     * only approximately in binary, so format the value before display.
     */
    private double offerAmount;     //报价价格
    /**
     * As an int it holds only whole amounts, and assigning a value like 12.5 needs an explicit
     * cast that drops the .5.
     */
    private int receiptAmount;
    private String shopName;
    private String username;    // 用户或商家账号

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(int receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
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

    public double getOfferAmount() {
        return offerAmount;
    }

    public void setOfferAmount(double offerAmount) {
        this.offerAmount = offerAmount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
