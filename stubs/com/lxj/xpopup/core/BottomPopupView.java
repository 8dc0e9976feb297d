// Stands in for XPopup's BottomPopupView: the content sits at the bottom and can be dragged down to close.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean canDragDown() {
        return popupInfo.enableDrag;
    }
}
