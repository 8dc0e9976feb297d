/*
 * Shows a countdown in place of the view's text: startCountDown replaces the text every second
 * with the remaining whole seconds. When the countdown ends it restores the text the view had
 * before the countdown, unless a listener returns false. The timer field is non-null only while a
 * countdown runs, and that decides whether the idle text is saved and whether detaching has to
 * restore it.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：倒计时显示剩余秒数，结束后回调
 */
public class CountDownTimerView extends AppCompatTextView {

    public interface OnCountDownListener {
        /**
         * @return true 恢复原来的文字
         */
        boolean onCountDownFinish();
    }

    private CountDownTimer timer;
    private CharSequence normalText;
    private OnCountDownListener listener;

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void startCountDown(long millis) {
        if (timer != null) {
            timer.cancel();
        } else {
            // Save the idle text only when no countdown is running, since during a restart the
            // text already reads as a countdown.
            normalText = getText();
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 4500 ms left gives (4500 + 999) / 1000 = 5 and a 60000 ms
                // countdown starts at 60, not 59.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Clearing the timer lets the next start save the current text as the idle text
                // again.
                timer = null;
                if (listener == null || listener.onCountDownFinish()) {
                    setText(normalText);
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops further updates to a view that is off screen and puts the
        // idle text back.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
        }
        super.onDetachedFromWindow();
    }
}
