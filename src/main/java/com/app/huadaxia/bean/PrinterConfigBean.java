/*
 * Holds two printer switches as strings with plain getters and setters; no value is checked or
 * converted.
 */
package com.app.huadaxia.bean;

public class PrinterConfigBean {

    private String autoSwitch;
    private String cloudSwitch;

    public String getAutoSwitch() {
        return autoSwitch;
    }

    public void setAutoSwitch(String autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public String getCloudSwitch() {
        return cloudSwitch;
    }

    public void setCloudSwitch(String cloudSwitch) {
        this.cloudSwitch = cloudSwitch;
    }


}
