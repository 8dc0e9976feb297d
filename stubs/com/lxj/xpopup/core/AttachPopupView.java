// Stands in for XPopup's AttachPopupView: the content shown under (or, without room, over) the atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View a = popupInfo == null ? null : popupInfo.atView;
        if (impl == null || a == null) return;
        int[] me = new int[2], at = new int[2];
        getLocationOnScreen(me);
        a.getLocationOnScreen(at);
        int w = impl.getMeasuredWidth(), h = impl.getMeasuredHeight();
        int ax = at[0] - me[0], ay = at[1] - me[1];
        int x = (popupInfo.isCenterHorizontal ? ax + (a.getWidth() - w) / 2 : ax) + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int y = ay + a.getHeight() + popupInfo.offsetY;
        if (y + h > getHeight() && ay - h - popupInfo.offsetY >= 0) y = ay - h - popupInfo.offsetY;
        impl.layout(x, y, x + w, y + h);
    }
}
