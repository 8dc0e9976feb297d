/*
 * Describes one pushed message: its image, cache key, code, manager and shop flags, text, type,
 * voice flag, push marker and date, voice content and title. Instances come from the
 * twelve-argument constructor, and each field also has a getter and setter with no validation in
 * between. toString prints all twelve fields in declaration order.
 */
package com.app.huadaxia.bean;

public class VoiceInfoBean {
    private String image;
    private String cacheKey;
    private String code;
    private Boolean manager;
    private Integer isShop;

    /**
     * Null fields print as null. String fields are shown quoted while the Boolean and Integer ones
     * are not, so isNewPush='1' is text whereas isVoice=1 is a number.
     */
    @Override
    public String toString() {
        return "VoiceInfoBean{" +
                "image='" + image + '\'' +
                ", cacheKey='" + cacheKey + '\'' +
                ", code='" + code + '\'' +
                ", manager=" + manager +
                ", isShop=" + isShop +
                ", message='" + message + '\'' +
                ", type=" + type +
                ", isVoice=" + isVoice +
                ", isNewPush='" + isNewPush + '\'' +
                ", pushDate='" + pushDate + '\'' +
                ", voiceContent='" + voiceContent + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * This is the only constructor, so there is no no-argument form. Parameters follow the field
     * order, and runs of adjacent String parameters such as image, cacheKey and code compile in
     * any order, so a swapped argument shows up only in the stored values.
     */
    public VoiceInfoBean(String image, String cacheKey, String code, Boolean manager, Integer isShop, String message, Integer type, Integer isVoice, String isNewPush, String pushDate, String voiceContent, String title) {
        this.image = image;
        this.cacheKey = cacheKey;
        this.code = code;
        this.manager = manager;
        this.isShop = isShop;
        this.message = message;
        this.type = type;
        this.isVoice = isVoice;
        this.isNewPush = isNewPush;
        this.pushDate = pushDate;
        this.voiceContent = voiceContent;
        this.title = title;
    }

    /**
     * These fields are declared after the constructor but are set by it just like the ones above.
     */
    private String message;
    private Integer type;
    private Integer isVoice;
    /**
     * Held as a String, unlike the Integer isVoice and isShop, so callers must compare it with
     * equals rather than as a number.
     */
    private String isNewPush;
    private String pushDate;
    private String voiceContent;

    private String title;


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the boxed Boolean, which is null if the constructor or setter received null, and
     * using it directly in an if then throws NullPointerException.
     */
    public Boolean getManager() {
        return manager;
    }

    public void setManager(Boolean manager) {
        this.manager = manager;
    }

    public Integer getIsShop() {
        return isShop;
    }

    public void setIsShop(Integer isShop) {
        this.isShop = isShop;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(Integer isVoice) {
        this.isVoice = isVoice;
    }

    public String getIsNewPush() {
        return isNewPush;
    }

    public void setIsNewPush(String isNewPush) {
        this.isNewPush = isNewPush;
    }

    public String getPushDate() {
        return pushDate;
    }

    public void setPushDate(String pushDate) {
        this.pushDate = pushDate;
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
