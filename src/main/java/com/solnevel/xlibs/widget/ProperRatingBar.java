package com.solnevel.xlibs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一排 5 颗星的评分条，点第 i 颗星评 i 分并回调 RatingListener
 */
public class ProperRatingBar extends LinearLayout {
    private static final int TICKS = 5;
    private int rating;
    private RatingListener listener;

    public interface RatingListener {
        void onRatePicked(ProperRatingBar ratingBar);
    }

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TICKS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            star.setPadding(4, 0, 4, 0);
            final int value = i + 1;
            star.setOnClickListener(v -> {
                setRating(value);
                if (listener != null) listener.onRatePicked(this);
            });
            addView(star);
        }
        setRating(0);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(TICKS, rating));
        for (int i = 0; i < TICKS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < this.rating ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }
}
