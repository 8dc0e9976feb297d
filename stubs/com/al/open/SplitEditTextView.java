// Stands in for SplitEditTextView: a six-digit password field drawn as boxes with dots; a full field goes to OnInputListener.
package com.al.open;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class SplitEditTextView extends EditText {
    /** Pay passwords have six digits. */
    private static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputListener listener;

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackground(null);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && lengthAfter > 0 && text.length() == LENGTH) listener.onInputFinished(text.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) LENGTH, h = getHeight(), line = getResources().getDisplayMetrics().density;
        int filled = getText().length();
        for (int i = 0; i < LENGTH; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line);
            paint.setColor(0xFFCCCCCC);
            canvas.drawRect(i * cell + line / 2, line / 2, (i + 1) * cell - line / 2, h - line / 2, paint);
            if (i < filled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF333333);
                canvas.drawCircle(i * cell + cell / 2, h / 2, Math.min(cell, h) / 8, paint);
            }
        }
    }
}
