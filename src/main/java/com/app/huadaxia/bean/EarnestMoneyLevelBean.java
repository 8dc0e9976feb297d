/*
 * Holds flower and cake level numbers and a bond string as read-only values; no code in the class
 * assigns them, so they stay 0, 0 and null unless set from outside.
 */
package com.app.huadaxia.bean;

public class EarnestMoneyLevelBean {

    private int flowerLevel;
    private int cakeLevel;
    private String bond;

    public int getFlowerLevel() {
        return flowerLevel;
    }

    public int getCakeLevel() {
        return cakeLevel;
    }

    public String getBond() {
        return bond;
    }
}
