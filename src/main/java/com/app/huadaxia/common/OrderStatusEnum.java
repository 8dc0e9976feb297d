/*
 * Names each order state by a pair of numbers, a trade state and an action state, and gives each
 * state two display titles. createOrderStatusEnum turns a numeric pair back into a constant, and
 * compareTo(int, int) tests a constant against a pair. The constructor takes the arguments as
 * trade, action, fill title, place title. Some constants share a title but differ in their pair:
 * WAIT_RECEIVER (2,2) and APPOINT (2,4) both have the fill title "等待接单".
 */
package com.app.huadaxia.common;

/**
 * 订单交易状态枚举
 */
public enum OrderStatusEnum {
    /**
     * 待发布
     */
    WAIT_RELEASE(1, 1, "待发布", "待发布"),
    /**
     * 待支付
     */
    WAIT_PAY(2, 1, "待支付", "待支付"),
    /**
     * 等待接单
     */
    WAIT_RECEIVER(2, 2, "等待接单", "待接单"),
    /**
     * 已报价
     */
    OFFER_PRICE(2, 3, "已报价", "已报价"),
    /**
     * 指定待接
     */
    APPOINT(2, 4, "等待接单", "指定待接"),
    /**
     * 订单过期
     */
    EXPIRE(2, 5, "订单已过期", "订单已过期"),
    /**
     * 待配送
     */
    RECEIVED(3, 1, "待配送", "待配送"),
    /**
     * 配送中
     */
    DISTRIBUTION(3, 2, "配送中", "配送中"),
    /**
     * 待确认完成
     */
    WAIT_SURE(3, 4, "待确认完成", "待确认完成"),
    /**
     * 待评价
     */
    WAIT_COMMENT(4, 1, "待评价", "待评价"),
    /**
     * 完成
     */
    SUCCESS(4, 2, "已完成", "已完成"),
    /**
     * 已取消
     */
    CANCEL(4, 3, "已取消", "已取消"),
    /**
     * 退款中
     */
    REFUNDING(5, 1, "退款中", "退款中"),
    /**
     * 退款失败
     */
    REFUSE_REFUND(5, 2, "退款失败", "拒绝退款"),
    /**
     * 退款成功
     */
    SUCCESS_REFUND(5, 3, "退款成功", "退款成功"),

    /**
     * 申述中
     */
    REPRESENTATIONS(5, 4, "申述中", "申述中"),
    /**
     * 申述完成
     */
    SUCCESS_REPRESENTATIONS(5, 5, "申述完成", "申述完成");


    private final int ACTION_STATE;

    private final int TRADE_STATE;

    private final String PLACE_TITLE;

    private final String FILL_TITLE;

    /**
     * The argument order differs from the field order: the trade state comes first and the fill
     * title comes before the place title, so REFUSE_REFUND gets fill "退款失败" and place "拒绝退款".
     */
    OrderStatusEnum(int tradeState, int actionState, String fillTitle, String placeTitle) {
        ACTION_STATE = actionState;
        TRADE_STATE = tradeState;
        PLACE_TITLE = placeTitle;
        FILL_TITLE = fillTitle;
    }

    public String getPlaceTitle() {
        return PLACE_TITLE;
    }

    public String getFillTitle() {
        return FILL_TITLE;
    }

    public int getTradeState() {
        return TRADE_STATE;
    }

    public int getActionState() {
        return ACTION_STATE;
    }

    /**
     * Puts the action state first, so WAIT_PAY (trade 2, action 1) gives "1,2".
     */
    public String getActionAndTrade() {
        return ACTION_STATE + "," + TRADE_STATE;
    }

    /**
     * Builds the same "action,trade" string as getActionAndTrade.
     */
    public String getActionAndTradeToSolrQuery() {
        return ACTION_STATE + "," + TRADE_STATE;
    }

    /**
     * 是否与给定的交易状态和操作状态一致
     */
    public boolean compareTo(int tradeState, int actionState) {
        // This overloads the inherited compareTo rather than replacing it; it matches only when
        // both numbers are equal, so APPOINT.compareTo(2, 4) is true.
        return getActionState() == actionState && getTradeState() == tradeState;
    }

    /**
     * 是否为同一个状态
     */
    public boolean compareToBoolean(OrderStatusEnum orderStatusEnum) {
        // Enum.compareTo returns the difference in declaration order, so zero means the same
        // constant.
        return super.compareTo(orderStatusEnum) == 0;
    }

    /**
     * Checks the pairs in declaration order, with the trade state as the first argument.
     */
    public static OrderStatusEnum createOrderStatusEnum(int trade, int action) {
        if (trade == 1 && action == 1) {
            return WAIT_RELEASE;
        } else if (trade == 2 && action == 1) {
            return WAIT_PAY;
        } else if (trade == 2 && action == 2) {
            return WAIT_RECEIVER;
        } else if (trade == 2 && action == 3) {
            return OFFER_PRICE;
        } else if (trade == 2 && action == 4) {
            return APPOINT;
        } else if (trade == 2 && action == 5) {
            return EXPIRE;
        } else if (trade == 3 && action == 1) {
            return RECEIVED;
        } else if (trade == 3 && action == 2) {
            return DISTRIBUTION;
        } else if (trade == 3 && action == 4) {
            return WAIT_SURE;
        } else if (trade == 4 && action == 1) {
            return WAIT_COMMENT;
        } else if (trade == 4 && action == 2) {
            return SUCCESS;
        } else if (trade == 4 && action == 3) {
            return CANCEL;
        } else if (trade == 5 && action == 1) {
            return REFUNDING;
        } else if (trade == 5 && action == 2) {
            return REFUSE_REFUND;
        } else if (trade == 5 && action == 3) {
            return SUCCESS_REFUND;
        } else if (trade == 5 && action == 4) {
            return REPRESENTATIONS;
        } else if (trade == 5 && action == 5) {
            return SUCCESS_REPRESENTATIONS;
        }else {
            // Any pair not listed, such as (3, 3) or (0, 0), falls back to EXPIRE, so the result
            // is never null.
            return EXPIRE;
        }
    }
}
