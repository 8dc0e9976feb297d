/*
 * Centered popup for entering a password in a split input box under a caller-supplied title. The
 * input listener and close-button click listener are passed in at construction and attached in
 * onCreate. A touch listener dismisses the popup when a finger lifts outside the content root. On
 * dismiss, entered text is cleared and the optional dismiss listener is notified.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.app.huadaxia.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PopupCustomPassword extends CenterPopupView {

    private SplitEditTextView mSplitEditTextView;
    private TextView tvTitle;
    private ImageView iv_close;

    private OnInputListener mOnInputListener;
    /**
     * Optional; may be set at any time before dismissal and is null-checked when used.
     */
    private OnDismissListener onDismissListener;
    /**
     * Attached to the close icon; the popup itself does not dismiss on that click.
     */
    private View.OnClickListener monClickListener;

    private String title;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public PopupCustomPassword(Context context, String title, OnInputListener mOnInputListener,View.OnClickListener OnClickListener) {
        super(context);
        this.title = title;
        this.mOnInputListener = mOnInputListener;
        this.monClickListener = OnClickListener;

        // Only ACTION_UP is tested, against vRoot's on-screen rectangle. With vRoot at (40,300)
        // sized 600x400, lifting at x=20 is outside and dismisses, while (300,500) is inside.
        // Returning true consumes every touch reaching this listener.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Looked up on each event, so vRoot must exist in the inflated layout before any
                // touch arrives.
                View vRoot = findViewById(R.id.vRoot);
                int[] location = new int[2];
                vRoot.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int width = vRoot.getWidth();
                int height = vRoot.getHeight();
                int y = (int) event.getRawY();
                int x = (int) event.getRawX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (x < left || x > left + width || y < top || y > top + height) {
                            dismiss();
                        }
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mSplitEditTextView = findViewById(R.id.splitEdit);
        tvTitle = findViewById(R.id.tvTitle);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(monClickListener);
        tvTitle.setText(title);
        mSplitEditTextView.setOnInputListener(mOnInputListener);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Clearing before notifying means a reshown popup starts with an empty box.
        mSplitEditTextView.setText("");
        if (onDismissListener != null) {
            onDismissListener.OnDismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_password;
    }

    /**
     * 自定义监听
     */
    public interface OnDismissListener {
        void OnDismiss();
    }

}
