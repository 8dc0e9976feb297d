// Stands in for XPopup's PopupAnimation (the show animations the app picks).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
