/*
 * Holds an administrator's mobile number and name as mutable strings. There is no constructor, so
 * both fields stay null until their setters run, and the getters may return null before then.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

public class CommissionerBean implements Serializable {
    //| 管理员手机号码
    private String managerUserMobileNumber;
    //| 管理员名称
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
}
