/*
 * Models one page of an order listing: the paging counters total, pages, size and pageNum sit
 * beside list, whose ListBean entries each summarise one order. Every field of both types has a
 * plain getter, and all but ListBean.shopCode have a plain setter. Nothing is checked or derived,
 * so values stay exactly as assigned. ListBean repeats many of OrderDetailInfoBean's order fields,
 * but not always with the same type or behaviour: its text getters have no "无" fallback, and
 * orderFlag is a String rather than an int.
 */
package com.app.huadaxia.bean;

import java.util.List;

public class OrderListBean {

    /**
     * total, pages, size and pageNum are independent ints. Nothing keeps them consistent; for
     * example, pages is not recomputed when total or size changes.
     */
    private int total;
    private int pages;
    private int size;
    private int pageNum;
    /**
     * list is null until setList is called; no empty list is created here.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    /**
     * Accepts any int, including zero or negative values, without validation.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * pageNum is returned as stored; this class does not define whether counting starts at 0 or 1.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Returns the stored reference, so adding or removing entries through it changes this page
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list without copying, so later changes to the caller's list show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row in the listing. Unset int and long fields read 0 and unset strings read null,
     * so a 0 or null can mean either a real value or no data.
     */
    public static class ListBean {

        /**
         * id is numeric, while orderCode and orderNumber are separate text identifiers kept beside
         * it.
         */
        private int id;
        private String orderCode;
        private String orderNumber;
        private String flowerMaterial;
        private String sendDate;
        private String sendTimeCode;
        private int isTiming;
        private String area;
        private String address;
        /**
         * mark and the other text fields hold exactly what was set; no placeholder is substituted.
         */
        private String mark;
        private String receiverName;
        private String receiverTel;
        private String sendName;
        private String sendTel;
        private String greetingCard;
        private int isSmsMessage;
        /**
         * amountPrice and amount are strings, so sorting or totalling them needs parsing by the
         * caller.
         */
        private String amountPrice;
        private String amount;
        private int tradeState;
        private int actionState;
        /**
         * createDate is kept as text and createDateStamp as a long. Setting one does not update
         * the other.
         */
        private String createDate;
        private long createDateStamp;
        private String modifyDate;
        private String payDate;
        private String shopName;
        private String childAccount;
        private String regionCode;
        private int isPass;
        private String orderReturnCode;
        /**
         * deadlineTime is a long, like OrderDetailInfoBean's field of the same name.
         */
        private long deadlineTime;
        private int score;
        private String orderMark;
        private String orderInvoice;
        private String receiptDate;
        /**
         * offerAccountCodes and offerPrices are single strings despite their plural names; this
         * class does not split them.
         */
        private String offerAccountCodes;
        private String offerPrices;
        /**
         * offerAmount is an int kept apart from the two offer strings; nothing keeps it in step
         * with them.
         */
        private int offerAmount;
        private String shopQQ;
        private String shopUsername;
        private String shopMobileNumber;
        private int receiptLevel;
        private int orderType;
        private int goodsType;
        private String returnFlowerPicture;
        private String orderPictures;
        /**
         * orderFlag is a String here but an int in OrderDetailInfoBean, so code copying between
         * the two beans must convert it.
         */
        private String orderFlag;
        /**
         * distance is stored as text, with no unit or format enforced.
         */
        private String distance;
        private String lng;
        private String lat;
        private int isOffer;
        private String username;
        /**
         * shopCode has a getter but no setter, so once the object exists nothing in this class
         * changes it.
         */
        private String shopCode;
        private int isRevoke;

        private int isPictureAudited;
        private String accountCode;
        private String receiptAccountCode;
        /**
         * The three third-party fields mirror those in OrderDetailInfoBean with the same types:
         * String, int and String.
         */
        private String thirdPsOrderNumber;
        private int thirdPsOrderState;
        private String thirdOrderNumber;

        /**
         * Plain accessors for the third-party fields; values pass through unchanged.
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

        /**
         * lat and lng are strings here as in the detail bean, so comparing or measuring them needs
         * parsing.
         */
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
         * Returns distance as stored text; nothing here computes it from lat and lng.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getIsOffer() {
            return isOffer;
        }

        public void setIsOffer(int isOffer) {
            this.isOffer = isOffer;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * The only getter in ListBean without a matching setter.
         */
        public String getShopCode() {
            return shopCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getFlowerMaterial() {
            return flowerMaterial;
        }

        public void setFlowerMaterial(String flowerMaterial) {
            this.flowerMaterial = flowerMaterial;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public String getSendTimeCode() {
            return sendTimeCode;
        }

        public void setSendTimeCode(String sendTimeCode) {
            this.sendTimeCode = sendTimeCode;
        }

        public int getIsTiming() {
            return isTiming;
        }

        public void setIsTiming(int isTiming) {
            this.isTiming = isTiming;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns mark as stored. Unlike OrderDetailInfoBean.getMark there is no "无" substitute,
         * so an empty value reaches the caller as is.
         */
        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverTel() {
            return receiverTel;
        }

        public void setReceiverTel(String receiverTel) {
            this.receiverTel = receiverTel;
        }

        /**
         * No placeholder fallback, unlike the detail bean's getSendName; the same holds for
         * receiverName, greetingCard and orderInvoice here.
         */
        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getSendTel() {
            return sendTel;
        }

        public void setSendTel(String sendTel) {
            this.sendTel = sendTel;
        }

        public String getGreetingCard() {
            return greetingCard;
        }

        public void setGreetingCard(String greetingCard) {
            this.greetingCard = greetingCard;
        }

        public int getIsSmsMessage() {
            return isSmsMessage;
        }

        public void setIsSmsMessage(int isSmsMessage) {
            this.isSmsMessage = isSmsMessage;
        }

        public String getAmountPrice() {
            return amountPrice;
        }

        public void setAmountPrice(String amountPrice) {
            this.amountPrice = amountPrice;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getTradeState() {
            return tradeState;
        }

        public void setTradeState(int tradeState) {
            this.tradeState = tradeState;
        }

        public int getActionState() {
            return actionState;
        }

        public void setActionState(int actionState) {
            this.actionState = actionState;
        }

        public int getOfferAmount() {
            return offerAmount;
        }

        public void setOfferAmount(int offerAmount) {
            this.offerAmount = offerAmount;
        }

        public String getReturnFlowerPicture() {
            return returnFlowerPicture;
        }

        public void setReturnFlowerPicture(String returnFlowerPicture) {
            this.returnFlowerPicture = returnFlowerPicture;
        }

        public String getOrderMark() {
            return orderMark;
        }

        public void setOrderMark(String orderMark) {
            this.orderMark = orderMark;
        }

        /**
         * Returns a String, where the detail bean's getOrderFlag returns an int.
         */
        public String getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(String orderFlag) {
            this.orderFlag = orderFlag;
        }

        /**
         * Returned raw, with no "无" fallback as in OrderDetailInfoBean.getOrderInvoice.
         */
        public String getOrderInvoice() {
            return orderInvoice;
        }

        public void setOrderInvoice(String orderInvoice) {
            this.orderInvoice = orderInvoice;
        }

        public int getIsPictureAudited() {
            return isPictureAudited;
        }

        public void setIsPictureAudited(int isPictureAudited) {
            this.isPictureAudited = isPictureAudited;
        }

        public String getOrderPictures() {
            return orderPictures;
        }

        public void setOrderPictures(String orderPictures) {
            this.orderPictures = orderPictures;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getReceiptAccountCode() {
            return receiptAccountCode;
        }

        public void setReceiptAccountCode(String receiptAccountCode) {
            this.receiptAccountCode = receiptAccountCode;
        }

        public int getIsRevoke() {
            return isRevoke;
        }

        public void setIsRevoke(int isRevoke) {
            this.isRevoke = isRevoke;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns 0 when the stamp was never set, since the field is a primitive long.
         */
        public long getCreateDateStamp() {
            return createDateStamp;
        }

        public void setCreateDateStamp(long createDateStamp) {
            this.createDateStamp = createDateStamp;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getChildAccount() {
            return childAccount;
        }

        public void setChildAccount(String childAccount) {
            this.childAccount = childAccount;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public String getOrderReturnCode() {
            return orderReturnCode;
        }

        public void setOrderReturnCode(String orderReturnCode) {
            this.orderReturnCode = orderReturnCode;
        }

        public long getDeadlineTime() {
            return deadlineTime;
        }

        public void setDeadlineTime(long deadlineTime) {
            this.deadlineTime = deadlineTime;
        }

        /**
         * An unset score reads 0, the same as a real score of 0.
         */
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getReceiptDate() {
            return receiptDate;
        }

        public void setReceiptDate(String receiptDate) {
            this.receiptDate = receiptDate;
        }

        public String getOfferAccountCodes() {
            return offerAccountCodes;
        }

        public void setOfferAccountCodes(String offerAccountCodes) {
            this.offerAccountCodes = offerAccountCodes;
        }

        public String getOfferPrices() {
            return offerPrices;
        }

        public void setOfferPrices(String offerPrices) {
            this.offerPrices = offerPrices;
        }

        public String getShopQQ() {
            return shopQQ;
        }

        public void setShopQQ(String shopQQ) {
            this.shopQQ = shopQQ;
        }

        public String getShopUsername() {
            return shopUsername;
        }

        public void setShopUsername(String shopUsername) {
            this.shopUsername = shopUsername;
        }

        public String getShopMobileNumber() {
            return shopMobileNumber;
        }

        public void setShopMobileNumber(String shopMobileNumber) {
            this.shopMobileNumber = shopMobileNumber;
        }

        public int getReceiptLevel() {
            return receiptLevel;
        }

        public void setReceiptLevel(int receiptLevel) {
            this.receiptLevel = receiptLevel;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }
    }
}
