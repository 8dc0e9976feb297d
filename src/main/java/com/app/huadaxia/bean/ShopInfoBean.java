/*
 * Read-only view of a shop's name, contacts and addresses, plus a generated introduction; with no
 * setters or constructor, nothing in the class assigns the fields, so a fresh instance returns
 * null from every getter.
 */
package com.app.huadaxia.bean;

public class ShopInfoBean {
    /**
     * shopName : 伙伴123
     * sendAddress : 广东省 北京市 东城区
     * address : 详细地址
     */

    private String shopName;
    private String username;
    private String mobileNumber;
    private String qq;
    private String sendAddress;
    private String address;

    public String getShopName() {
        return shopName;
    }
    /**
     * 摘要
     */
    public String getSummary(){
        // For shopName 伙伴123 the result starts 我是"伙伴123"; a null name is concatenated as the text
        // null.
        return "我是\""+getShopName()+"\",多年从事鲜花配送服务，诚信第一，100%品质保障，欢迎通过“花大侠”给我下单。";
    }
    public String getMobileNumber() {
        return mobileNumber;
    }
    public String getQq() {
        return qq;
    }

    public String getUsername() {
        return username;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getAddress() {
        return address;
    }
}
