/*
 * Delivery states from not sent through finished or cancelled, each with the integer getState
 * returns, e.g. PICK_UP gives 2.
 */
package com.app.huadaxia.common;

public enum DeliveryStatusEnum {
    NO_DELIVERY(0), SENDING(1), PICK_UP(2), IN_DELIVERY(3), FINISHED_DELIVERY(4),CANCEL(5);

    private final int STATE;

    DeliveryStatusEnum(int value) {
        STATE = value;
    }

    public int getState() {
        return STATE;
    }
}
