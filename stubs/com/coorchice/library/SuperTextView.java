// Stands in for SuperTextView: a TextView that paints a solid colour, a drawable filling it and a stroke behind its text.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SuperTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int solid, strokeColor;
    private float strokeWidth;
    private Drawable drawable;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
        return this;
    }

    public SuperTextView setDrawable(int resId) {
        drawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (solid != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solid);
            canvas.drawRect(0, 0, w, h, paint);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        if (strokeWidth > 0 && strokeColor != 0) {
            float s = strokeWidth / 2;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRect(s, s, w - s, h - s, paint);
        }
        super.onDraw(canvas);
    }
}
