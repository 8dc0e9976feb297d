/*
 * Holds one notification message: send time, code, title, content, header image, type and related
 * order code, plus a nested VoiceParamsBean that stays null until set. It does not implement
 * Serializable, so unlike the Serializable beans it cannot go through Java object serialization.
 */
package com.app.huadaxia.bean;

/**
 * 消息通知bean
 **/
public class NotifyMsgBean {
    private String sendDt;      //发送时间
    private String messageCode; //消息code
    private String title;               //标题
    private String content;             //内容
    private String messageHeadImg;      //头图
    /**
     * Stored as text, so match with "1".equals(getMessageType()), which also handles null without
     * throwing.
     */
    private String messageType;       //消息类型 0 普通 1 语音
    /**
     * There is a getter but no setter, so nothing in this class assigns orderCode and it stays
     * null after construction unless filled from outside.
     */
    private String orderCode;           //订单code
    private VoiceParamsBean voiceParams;    //语音信息

    public String getOrderCode() {
        return orderCode;
    }

    public String getMessageHeadImg() {
        return messageHeadImg;
    }

    public void setMessageHeadImg(String messageHeadImg) {
        this.messageHeadImg = messageHeadImg;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public VoiceParamsBean getVoiceParams() {
        return voiceParams;
    }

    public void setVoiceParams(VoiceParamsBean voiceParams) {
        this.voiceParams = voiceParams;
    }

    public String getSendDt() {
        return sendDt;
    }

    public void setSendDt(String sendDt) {
        this.sendDt = sendDt;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static class VoiceParamsBean {
        /**
         * This is a primitive int, so it reads 0 when never set rather than null.
         */
        private int mutableContent;
        private String voiceType;

        public int getMutableContent() {
            return mutableContent;
        }

        public void setMutableContent(int mutableContent) {
            this.mutableContent = mutableContent;
        }

        public String getVoiceType() {
            return voiceType;
        }

        public void setVoiceType(String voiceType) {
            this.voiceType = voiceType;
        }
    }
}
