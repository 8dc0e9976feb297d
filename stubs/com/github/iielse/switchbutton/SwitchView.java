// Stands in for iielse's SwitchView: a drawn on/off switch; a tap asks its OnStateChangedListener, or toggles by itself without one.
package com.github.iielse.switchbutton;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;
    /** Knob position, 0 (off) to 1 (on). */
    private float knob;
    private OnStateChangedListener listener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        knob = opened ? 1 : 0;
        invalidate();
    }

    /** Like setOpened, with the knob sliding over. */
    public void toggleSwitch(boolean open) {
        opened = open;
        ValueAnimator a = ValueAnimator.ofFloat(knob, open ? 1 : 0).setDuration(200);
        a.addUpdateListener(v -> {
            knob = (float) v.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (listener == null) toggleSwitch(!opened);
        else if (opened) listener.toggleToOff(this);
        else listener.toggleToOn(this);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * dp), widthSpec), resolveSize((int) (28 * dp), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor((int) new ArgbEvaluator().evaluate(knob, 0xFFE3E3E3, 0xFF4CD864));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(r + knob * (w - h), r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
