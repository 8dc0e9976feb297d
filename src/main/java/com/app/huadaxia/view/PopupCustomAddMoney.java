/*
 * Centered popup that shows a price and takes an amount and a payment password. Confirm passes
 * both raw strings to OnConfirm, hides the keyboard and dismisses, while cancel only dismisses. A
 * watcher on the amount field rewrites input that starts with a dot.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

public class PopupCustomAddMoney extends CenterPopupView {
    private TextView tvPrice;
    private EditText etMoney, etPayPwd;

    private String price;
    /**
     * Must be non-null, because the confirm click calls it without a check.
     */
    private OnConfirm mOnConfirm;


    public PopupCustomAddMoney(Context context, String price, OnConfirm mOnConfirm) {
        super(context);
        this.price = price;
        this.mOnConfirm = mOnConfirm;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvPrice = findViewById(R.id.tvPrice);
        etMoney = findViewById(R.id.etMoney);
        etPayPwd = findViewById(R.id.etPayPwd);
        tvPrice.setText("￥" + price);

        findViewById(R.id.vCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.vConfirm).setOnClickListener(v -> {
            // Neither string is validated, so empty text reaches the listener as "". The listener
            // runs before the keyboard is hidden and the popup is dismissed.
            mOnConfirm.OnInputContent(etMoney.getText().toString(), etPayPwd.getText().toString());
            KeyboardUtils.hideSoftInput(PopupCustomAddMoney.this);
            dismiss();
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(s.toString())){
                    // Typing "." becomes "0." and selection 2 puts the cursor after the dot.
                    // setText fires this watcher again, but "0." does not start with a dot, so it
                    // stops there. Pasting ".5" also becomes "0.", dropping the 5.
                    if (s.toString().startsWith(".")){
                        etMoney.setText("0.");
                        etMoney.setSelection(2);
                    }
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_add_money;
    }

    /**
     * 自定义监听
     */
    public interface OnConfirm {
        void OnInputContent(String money, String payPwd);
    }


}
