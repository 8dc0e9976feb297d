// Stands in for XPopup's BottomListPopupView: a bottom list of texts; a tapped row is handed to OnSelectListener.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final int checkedPosition;
    private final OnSelectListener listener;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data, int[] iconIds,
                               int checkedPosition, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.checkedPosition = checkedPosition;
        this.listener = listener;
    }

    @Override
    protected void initPopupContent() {
        int h = (int) (50 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        if (!TextUtils.isEmpty(title)) box.addView(row(title, 0xFF999999), LinearLayout.LayoutParams.MATCH_PARENT, h);
        for (int i = 0; i < data.length; i++) {
            // The checked row is drawn bold in a fixed red with no check mark, while XPopup marks
            // it with a check icon in its primary color.
            TextView row = row(data[i], i == checkedPosition ? 0xFFE84A56 : 0xFF333333);
            if (i == checkedPosition) row.setTypeface(Typeface.DEFAULT_BOLD);
            if (iconIds != null && i < iconIds.length) row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
            box.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, h);
        }
        impl = box;
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView row(CharSequence s, int color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(16);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }
}
