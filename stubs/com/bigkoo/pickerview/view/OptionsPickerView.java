// Stands in for PickerView's OptionsPickerView: a bottom dialog with up to three linked wheels; confirm hands the picked indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             int textColorCenter, int contentTextSize) {
        float dp = context.getResources().getDisplayMetrics().density;
        Paint divider = new Paint();
        divider.setColor(dividerColor);
        LinearLayout row = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                float band = getHeight() / 3f;
                canvas.drawLine(0, band, getWidth(), band, divider);
                canvas.drawLine(0, 2 * band, getWidth(), 2 * band, divider);
            }
        };
        for (int i = 0; i < 3; i++) {
            NumberPicker w = new NumberPicker(context);
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            w.setWrapSelectorWheel(false);
            // Text colour, text size and the hidden selection divider only take effect from API
            // 29, where NumberPicker gained these setters, while PickerView's own wheels apply
            // these styles on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                w.setTextColor(textColorCenter);
                w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize, context.getResources().getDisplayMetrics()));
                w.setSelectionDividerHeight(0);
            }
            int level = i;
            w.setOnValueChangedListener((p, old, now) -> link(level));
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = w;
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = label(context, "取消", 0xFF999999, dp), head = label(context, title, 0xFF333333, dp), confirm = label(context, "确定", 0xFFE84A56, dp);
        head.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(head, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        box.addView(bar);
        box.addView(row);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        });
    }

    private static TextView label(Context c, String text, int color, float dp) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return t;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(wheels[0], options1);
        link(0);
    }

    /** After a wheel moves, the wheels below it show the children of the new pick. */
    private void link(int level) {
        if (level == 2) return;
        int a = wheels[0].getValue(), b = wheels[1].getValue();
        if (level == 0) {
            fill(wheels[1], items2 == null ? null : items2.size() > a ? items2.get(a) : Collections.emptyList());
            b = 0;
        }
        fill(wheels[2], items3 == null ? null : items3.size() > a && items3.get(a).size() > b ? items3.get(a).get(b) : Collections.emptyList());
    }

    private static void fill(NumberPicker w, List<?> items) {
        w.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        w.setDisplayedValues(null);
        w.setMinValue(0);
        w.setMaxValue(texts.length - 1);
        w.setDisplayedValues(texts);
        w.setValue(0);
    }

    public void show() {
        dialog.show();
    }
}
