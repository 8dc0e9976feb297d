// Stands in for XRadioGroup: a LinearLayout that keeps one RadioButton checked among all its nested descendants.
package me.shihao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class XRadioGroup extends LinearLayout {
    private int checkedId = View.NO_ID;

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watch(this);
    }

    private void watch(View v) {
        if (v instanceof RadioButton) {
            if (((RadioButton) v).isChecked()) checkedId = v.getId();
            ((RadioButton) v).setOnCheckedChangeListener((button, isChecked) -> {
                if (!isChecked) return;
                checkedId = button.getId();
                uncheckOthers(this, button);
            });
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) watch(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void uncheckOthers(View v, View keep) {
        if (v instanceof RadioButton) {
            if (v != keep) ((RadioButton) v).setChecked(false);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) uncheckOthers(((ViewGroup) v).getChildAt(i), keep);
        }
    }
}
