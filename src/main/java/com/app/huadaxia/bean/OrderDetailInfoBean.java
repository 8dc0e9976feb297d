/*
 * Holds the full details of one order as plain fields, most readable only through getters, with
 * setters for just the three third-party fields and the coordinates. Two nested types carry its
 * structured parts: UserInfo for the placer and the receiver, and LogListBean for each entry of
 * logList. Five text getters (sendName, receiverName, greetingCard, mark and orderInvoice) return
 * the placeholder "无" when StringUtil.isEmpty reports the field empty, so callers can show them
 * directly. Every other getter returns its field exactly as stored.
 */
package com.app.huadaxia.bean;

import com.solnevel.xlibs.util.StringUtil;

import java.util.List;

public class OrderDetailInfoBean {

    /**
     * amountPrice and amount are both kept as text, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String amountPrice;
    private String orderCode;
    /**
     * placer and receiver share the UserInfo type but are separate objects. Nothing in this class
     * assigns them, so each stays null unless something outside fills it.
     */
    private UserInfo placer;
    private UserInfo receiver;
    /**
     * Like every int field here, thirdPsOrderState reads 0 when never set, so an unset state
     * cannot be told apart from a real 0.
     */
    private int thirdPsOrderState;
    private String sendName;
    /**
     * offerAmount is an int, while the price fields beside it are strings.
     */
    private int offerAmount;
    private String area;
    private String shopCode;
    private String sendDate;
    private int actionState;
    private int isPictureAudited;
    private int isTiming;
    private String thirdOrderNumber;
    private int receiptLevel;
    private String regionCode;
    private String receiverTel;
    private String username;
    private int goodsType;
    private String receiptAccountCode;
    /**
     * lat and lng are strings with setters, so the coordinates can be replaced after the object
     * exists; nothing here checks their format.
     */
    private String lat;
    private String sendTimeCode;
    private String sendTel;
    /**
     * deadlineTime is a long, unlike the text dates such as sendDate and createDate. This class
     * fixes no unit for it.
     */
    private long deadlineTime;
    private int tradeState;
    private int isSmsMessage;
    private int isRevoke;
    private String address;
    private String orderNumber;
    private String greetingCard;
    private String createDate;
    private String mark;
    private String orderMark;
    private String flowerMaterial;
    private String accountCode;
    private String orderPictures;
    private String lng;
    private String payDate;
    private int isMyOrder;
    private String receiverName;
    private String returnFlowerPicture;
    /**
     * logList is null until something assigns it; nothing in this class creates an empty list.
     */
    private List<LogListBean> logList;
    private int orderFlag;
    private String orderInvoice;
    private String amount;
    private String modifyDate;
    private String shopName;
    private String shopLogo;
    private String shopUsername;
    private String mobileNumber;
    private String thirdPsOrderNumber;

    /**
     * The third-party number, state and order number are the only order fields besides lat and lng
     * with setters, so they can be updated in place.
     */
    public String getThirdPsOrderNumber() {
        return thirdPsOrderNumber;
    }

    public void setThirdPsOrderNumber(String thirdPsOrderNumber) {
        this.thirdPsOrderNumber = thirdPsOrderNumber;
    }

    public int getThirdPsOrderState() {
        return thirdPsOrderState;
    }

    public void setThirdPsOrderState(int thirdPsOrderState) {
        this.thirdPsOrderState = thirdPsOrderState;
    }

    public String getThirdOrderNumber() {
        return thirdOrderNumber;
    }

    public void setThirdOrderNumber(String thirdOrderNumber) {
        this.thirdOrderNumber = thirdOrderNumber;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Returns the raw int; this class gives no meaning to its values.
     */
    public int getIsMyOrder() {
        return isMyOrder;
    }

    public String getShopUsername() {
        return shopUsername;
    }

    public UserInfo getPlacer() {
        return placer;
    }

    public UserInfo getReceiver() {
        return receiver;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getUsername() {
        return username;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getReceiverTel() {
        return receiverTel;
    }


    public long getDeadlineTime() {
        return deadlineTime;
    }


    public String getOrderNumber() {
        return orderNumber;
    }


    public String getSendDate() {
        return sendDate;
    }


    public int getActionState() {
        return actionState;
    }


    public int getIsTiming() {
        return isTiming;
    }


    public int getReceiptLevel() {
        return receiptLevel;
    }


    public int getGoodsType() {
        return goodsType;
    }


    public String getSendTimeCode() {
        return sendTimeCode;
    }

    public int getIsPictureAudited() {
        return isPictureAudited;
    }


    public String getRegionCode() {
        return regionCode;
    }


    /**
     * Returns "无" in place of the invoice text when StringUtil.isEmpty is true. Any other value,
     * for example "ABC", comes back unchanged.
     */
    public String getOrderInvoice() {
        return StringUtil.isEmpty(orderInvoice) ? "无" : orderInvoice;
    }


    public String getOrderMark() {
        return orderMark;
    }


    public String getCreateDate() {
        return createDate;
    }


    public String getArea() {
        return area;
    }

    public String getAmount() {
        return amount;
    }


    public String getAccountCode() {
        return accountCode;
    }


    public String getReceiptAccountCode() {
        return receiptAccountCode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Same fallback as getOrderInvoice. A stored "无" and an empty value therefore look the same to
     * callers, and the raw field cannot be read through this class.
     */
    public String getSendName() {
        return StringUtil.isEmpty(sendName) ? "无" : sendName;
    }

    public String getModifyDate() {
        return modifyDate;
    }


    /**
     * Same "无" fallback as getSendName; getReceiverTel has none, so a name can read "无" while the
     * phone comes back empty.
     */
    public String getReceiverName() {
        return StringUtil.isEmpty(receiverName) ? "无" : receiverName;
    }


    public String getReturnFlowerPicture() {
        return returnFlowerPicture;
    }

    /**
     * Same "无" fallback as the other text fields.
     */
    public String getGreetingCard() {
        return StringUtil.isEmpty(greetingCard) ? "无" : greetingCard;
    }


    public String getOrderPictures() {
        return orderPictures;
    }


    public int getIsRevoke() {
        return isRevoke;
    }

    public int getIsSmsMessage() {
        return isSmsMessage;
    }

    public int getTradeState() {
        return tradeState;
    }


    public String getAmountPrice() {
        return amountPrice;
    }


    public String getSendTel() {
        return sendTel;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public String getFlowerMaterial() {
        return flowerMaterial;
    }

    public int getOfferAmount() {
        return offerAmount;
    }


    public String getOrderCode() {
        return orderCode;
    }

    /**
     * mark gets the "无" fallback, while orderMark from getOrderMark is returned raw.
     */
    public String getMark() {
        return StringUtil.isEmpty(mark) ? "无" : mark;
    }

    public String getPayDate() {
        return payDate;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object too.
     */
    public List<LogListBean> getLogList() {
        return logList;
    }



    /**
     * One entry of logList: a code and its detail text, readable only through getters.
     */
    public static class LogListBean {

        private String logCode;
        private String logDetails;

        public String getLogCode() {
            return logCode;
        }


        public String getLogDetails() {
            return logDetails;
        }


    }

    /**
     * The shape shared by placer and receiver. Its shopCode, username, mobileNumber and shopName
     * share names with the outer order's fields but are separate values, so read them from the
     * intended object.
     */
    public static class UserInfo {

        private String shopCode;
        private String username;
        private String mobileNumber;
        private String headPic;
        private String shopName;


        public String getShopCode() {
            return shopCode;
        }

        public String getUsername() {
            return username;
        }


        public String getMobileNumber() {
            return mobileNumber;
        }



        public String getHeadPic() {
            return headPic;
        }


        public String getShopName() {
            return shopName;
        }

    }
}
