// Stands in for XPopup's PopupInfo: the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDestroyOnDismiss, isCenterHorizontal, autoOpenSoftInput;
    public boolean dismissOnTouchOutside = true, dismissOnBackPressed = true, hasShadowBg = true;
    public boolean enableDrag = true, isRequestFocus = true;
    public PopupAnimation popupAnimation;
    public int offsetX, offsetY;
    public View atView;
}
