/*
 * Serializable record of the last X and Y coordinates and a shown flag. Both coordinates start at
 * -1, so reading -1 means no position has been stored yet, unless -1 itself was stored, and isShow
 * starts false.
 */
package com.app.huadaxia.bean;

import java.io.Serializable;

public class WindowStatus implements Serializable {
    private float mLastX = -1;
    private float mLastY = -1;
    private boolean isShow=false;

    public float getmLastX() {
        return mLastX;
    }

    public void setmLastX(float mLastX) {
        this.mLastX = mLastX;
    }

    public float getmLastY() {
        return mLastY;
    }

    public void setmLastY(float mLastY) {
        this.mLastY = mLastY;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
