// Stands in for XPopup's BasePopupView: a full-screen Dialog holding the popup layout, with the popup lifecycle.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    /** The popup's own content: the layout from getImplLayoutId, or views built in code. */
    protected View impl;
    private Dialog dialog;
    private float downY;
    private boolean downInside;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Adds the content; popups that build it in code override this without calling super. */
    protected void initPopupContent() {
        impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        addView(impl);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean canDragDown() {
        return false;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (impl == null) {
            initPopupContent();
            onCreate();
        }
        ((LayoutParams) impl.getLayoutParams()).gravity = getGravity();
        impl.setTranslationY(0);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setOnShowListener(d -> {
                onShow();
                EditText et = popupInfo.autoOpenSoftInput ? firstEditText(impl) : null;
                if (et != null && et.requestFocus()) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
                }
            });
            dialog.setOnDismissListener(d -> afterDismiss());
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        Window w = dialog.getWindow();
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (popupInfo.isRequestFocus) w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        else w.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        animateIn();
        return this;
    }

    protected void animateIn() {
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            impl.setScaleX(.85f);
            impl.setScaleY(.85f);
            impl.setAlpha(0);
            impl.animate().scaleX(1).scaleY(1).alpha(1).setDuration(250).start();
        }
    }

    public void dismiss() {
        // The popup closes at once with no exit animation, where XPopup plays its dismiss
        // animation first.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void afterDismiss() {
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            // Drops the content and the window: a later show() builds both again.
            ((ViewGroup) getParent()).removeView(this);
            removeAllViews();
            impl = null;
            dialog = null;
        }
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText et = firstEditText(((ViewGroup) v).getChildAt(i));
                if (et != null) return et;
            }
        }
        return null;
    }

    /** Touches that no child takes: outside the content they dismiss, on it they may drag it down. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (impl == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Rect r = new Rect();
                impl.getHitRect(r);
                downInside = r.contains((int) e.getX(), (int) e.getY());
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downInside && canDragDown()) impl.setTranslationY(Math.max(0, e.getY() - downY));
                break;
            case MotionEvent.ACTION_UP:
                if (!downInside) {
                    if (popupInfo.dismissOnTouchOutside) dismiss();
                } else if (impl.getTranslationY() > impl.getHeight() / 3f) {
                    dismiss();
                } else {
                    impl.animate().translationY(0).start();
                }
                break;
        }
        return true;
    }
}
