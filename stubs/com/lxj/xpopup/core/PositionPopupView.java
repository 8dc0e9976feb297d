// Stands in for XPopup's PositionPopupView: the content placed at offsetX/offsetY from the screen's top left.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (impl == null) return;
        int[] me = new int[2];
        getLocationOnScreen(me);
        int w = impl.getMeasuredWidth(), h = impl.getMeasuredHeight();
        int x = (popupInfo.isCenterHorizontal ? (getWidth() - w) / 2 : 0) + popupInfo.offsetX;
        int y = popupInfo.offsetY - me[1];
        impl.layout(x, y, x + w, y + h);
    }
}
