// Stands in for XPopup's OnSrcViewUpdateListener (the image viewer asks for the thumbnail of a page).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
