// Stands in for XPopup's OnImageViewerLongPressListener.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(ImageViewerPopupView popupView, int position);
}
