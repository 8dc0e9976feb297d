/*
 * Centered popup with a radio group of six options, each mapped to a code string "0" to "5". There
 * is no confirm button. Checking an option sends its code to OnConfirm at once, hides the keyboard
 * and dismisses.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.widget.RadioGroup;

import com.app.huadaxia.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

public class PopupCustomSelectFlag extends CenterPopupView {

    private RadioGroup rg;


    /**
     * Holds the last chosen code; starts at "0" and is updated on each selection.
     */
    private String code = "0";
    private OnConfirm mOnConfirm;

    public PopupCustomSelectFlag(Context context, OnConfirm mOnConfirm) {
        super(context);
        this.mOnConfirm = mOnConfirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rg = findViewById(R.id.mRadioGroup);
        // rbFlag1 gives "0", rbFlag2 gives "1", and so on up to rbFlag6 giving "5"; any other id
        // is ignored. The listener fires only when the checked button changes, so tapping the
        // option already checked sends nothing.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbFlag1:
                    code = "0";
                    mOnConfirm.OnInputContent("0");
                    KeyboardUtils.hideSoftInput(PopupCustomSelectFlag.this);
                    dismiss();
                    break;
                case R.id.rbFlag2:
                    code = "1";
                    mOnConfirm.OnInputContent("1");
                    KeyboardUtils.hideSoftInput(PopupCustomSelectFlag.this);
                    dismiss();
                    break;
                case R.id.rbFlag3:
                    code = "2";
                    mOnConfirm.OnInputContent("2");
                    KeyboardUtils.hideSoftInput(PopupCustomSelectFlag.this);
                    dismiss();
                    break;
                case R.id.rbFlag4:
                    code = "3";
                    mOnConfirm.OnInputContent("3");
                    KeyboardUtils.hideSoftInput(PopupCustomSelectFlag.this);
                    dismiss();
                    break;
                case R.id.rbFlag5:
                    code = "4";
                    mOnConfirm.OnInputContent("4");
                    KeyboardUtils.hideSoftInput(PopupCustomSelectFlag.this);
                    dismiss();
                    break;
                case R.id.rbFlag6:
                    code = "5";
                    mOnConfirm.OnInputContent("5");
                    KeyboardUtils.hideSoftInput(PopupCustomSelectFlag.this);
                    dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_select_flag;
    }

    /**
     * 自定义监听
     */
    public interface OnConfirm {
        /**
         * Receives one of "0" to "5", matching the chosen radio button.
         */
        void OnInputContent(String code);
    }
}
