/*
 * Version check result made of description, link and version strings plus update flags. needUp
 * starts at 0 and is the only field with a setter, and forceUpdate stays false unless it is set
 * reflectively.
 */
package com.app.huadaxia.bean;

public class VersionBean {
    private String description;
    private String iosUrl;
    private String version;
    //0或1  不用更新  1更新  必须更新
    private int needUp = 0;
    private boolean forceUpdate=false;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public String getDescription() {
        return description;
    }


    public String getVersion() {
        return version;
    }

    public int getNeedUp() {
        return needUp;
    }

    public void setNeedUp(int needUp) {
        this.needUp = needUp;
    }
}
