/*
 * Centered popup for cancelling an order: the user picks a cancel type from a radio group and may
 * type a reason. Confirm refuses to continue until a type is checked. It then passes the one-based
 * position of the checked button as a string together with the trimmed reason, hides the keyboard
 * and closes. Cancel only dismisses.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.app.huadaxia.R;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * 取消订单：选择取消类型（第 n 项编码为 "n"），可填写原因
 */
public class PopupCustomCancelOrder extends CenterPopupView {

    private OnConfirm mOnConfirm;

    public PopupCustomCancelOrder(Context context, OnConfirm mOnConfirm) {
        super(context);
        this.mOnConfirm = mOnConfirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup rg = findViewById(R.id.mRadioGroup);
        EditText etReason = findViewById(R.id.etReason);
        findViewById(R.id.vCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.vConfirm).setOnClickListener(v -> {
            // With nothing checked, the id lookup finds no view and the index is -1.
            int index = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
            if (index < 0) {
                ToastUtils.show("请选择取消原因");
                return;
            }
            // The code follows button order in the layout, e.g. the third button gives index 2 and
            // code "3", so reordering the layout changes the codes; the reason may be an empty
            // string.
            mOnConfirm.OnInputContent(String.valueOf(index + 1), etReason.getText().toString().trim());
            // The reason field may still hold focus, so the keyboard is closed before the popup
            // goes away.
            KeyboardUtils.hideSoftInput(this);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_cancel_order;
    }

    /**
     * 自定义监听
     */
    public interface OnConfirm {
        void OnInputContent(String cancelTypeCode, String reason);
    }
}
