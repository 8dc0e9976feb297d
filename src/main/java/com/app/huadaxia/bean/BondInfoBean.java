/*
 * Carries the WeChat and Alipay deposit amounts as strings, so callers must parse them before any
 * arithmetic.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

public class BondInfoBean implements Serializable {
    //微信保证金
    private String wxBond;
    //支付宝保证金
    private String zfbBond;

    /**
     * The WeChat amount comes first. Both parameters are String, so swapped arguments still
     * compile.
     */
    public BondInfoBean(String wxBond, String zfbBond) {
        this.wxBond = wxBond;
        this.zfbBond = zfbBond;
    }

    public String getWxBond() {
        return wxBond;
    }

    public void setWxBond(String wxBond) {
        this.wxBond = wxBond;
    }

    public String getZfbBond() {
        return zfbBond;
    }

    public void setZfbBond(String zfbBond) {
        this.zfbBond = zfbBond;
    }
}
