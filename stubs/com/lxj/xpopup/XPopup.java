// Stands in for XPopup's entry point: XPopup.Builder collects the options and builds the popups the app asks for.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomListPopupView;
import com.lxj.xpopup.core.ConfirmPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean b) {
            info.isDestroyOnDismiss = b;
            return this;
        }

        public Builder isCenterHorizontal(boolean b) {
            info.isCenterHorizontal = b;
            return this;
        }

        /**
         * Only ScaleAlphaFromCenter animates in these stubs; any other value, or none, shows the
         * popup with no entry transition, unlike XPopup.
         */
        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder autoOpenSoftInput(boolean b) {
            info.autoOpenSoftInput = b;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean b) {
            info.dismissOnTouchOutside = b;
            return this;
        }

        public Builder dismissOnBackPressed(boolean b) {
            info.dismissOnBackPressed = b;
            return this;
        }

        public Builder hasShadowBg(boolean b) {
            info.hasShadowBg = b;
            return this;
        }

        public Builder enableDrag(boolean b) {
            info.enableDrag = b;
            return this;
        }

        public Builder isRequestFocus(boolean b) {
            info.isRequestFocus = b;
            return this;
        }

        public Builder offsetX(int x) {
            info.offsetX = x;
            return this;
        }

        public Builder offsetY(int y) {
            info.offsetY = y;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView p = new ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
            p.popupInfo = info;
            return p;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener listener) {
            BottomListPopupView p = new BottomListPopupView(context, title, data, iconIds, checkedPosition, listener);
            p.popupInfo = info;
            return p;
        }

        /** The placeholder frame options are taken for the signature; every caller turns it off. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls, boolean isInfinite,
                                                  boolean isShowPlaceHolder, int placeholderColor, int placeholderStroke,
                                                  int placeholderRadius, boolean isShowSaveBtn, int bgColor,
                                                  OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView p = new ImageViewerPopupView(context, srcView, currentPosition, urls, isInfinite, isShowSaveBtn,
                    bgColor, srcViewUpdateListener, imageLoader, longPressListener);
            p.popupInfo = info;
            return p;
        }
    }
}
