/*
 * Read-only holder for contact and account strings such as mobile numbers, chat handles and a head
 * image. Only getters are declared, with no setters or constructor, so each field stays null
 * unless it is filled by reflection from outside.
 */
package com.app.huadaxia.bean;

public class UserInfoSetBean {
    private String registerMobileNumber;
    private String weChat;
    private String qq;
    private String spareNumber;
    private String headImgUrl;
    private String mobileNumber;
    private String username;
    private String airlineNumber;

    public String getRegisterMobileNumber() {
        return registerMobileNumber;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getQq() {
        return qq;
    }

    public String getSpareNumber() {
        return spareNumber;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUsername() {
        return username;
    }

    public String getAirlineNumber() {
        return airlineNumber;
    }
}
