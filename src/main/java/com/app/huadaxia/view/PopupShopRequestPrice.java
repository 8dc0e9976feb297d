/*
 * Centered popup for a shop to answer a price request. It shows the original price, lets the user
 * type a final amount, and displays the difference live. A TextWatcher on etMoney recomputes
 * tvFinalPrice on each edit. Confirm reads that difference, passes it to mOnConfirm, hides the
 * keyboard and dismisses. Cancel only dismisses.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.hjq.toast.ToastUtils;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.math.BigDecimal;

/**
 * Describe: 商家通过询价
 */
public class PopupShopRequestPrice extends CenterPopupView {

    private OnConfirm mOnConfirm;
    private EditText etMoney;
    private TextView tvFinalPrice;
    private TextView tvPrice;
    /**
     * The original price as text; it is both shown and parsed as a BigDecimal on every edit.
     */
    private String price;

    public interface OnConfirm {
        void OnInputContent(String inputContent);
    }

    public PopupShopRequestPrice(Context context, String price, OnConfirm mOnConfirm) {
        super(context);
        this.price = price;
        this.mOnConfirm = mOnConfirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvPrice = findViewById(R.id.tvPrice);
        etMoney = findViewById(R.id.etMoney);
        tvFinalPrice = findViewById(R.id.tvFinalPrice);

        tvPrice.setText("￥" + price);

        findViewById(R.id.vCancel).setOnClickListener(view -> dismiss());

        findViewById(R.id.vConfirm).setOnClickListener(view -> {

            // tvFinalPrice is cleared whenever the input does not parse, so this check also
            // rejects inputs such as a lone dot.
            if (StringUtil.isEmpty(etMoney.getText().toString()) || StringUtil.isEmpty(tvFinalPrice.getText().toString())) {
                ToastUtils.show("请输入最终金额");
                return;
            }

            // Sends the computed difference, not the typed amount: typing 120 against a price of
            // 100 sends "20". Past the check above the difference matches the field, because
            // afterTextChanged refreshes it on every edit.
            mOnConfirm.OnInputContent(tvFinalPrice.getText().toString());

            // Hides the keyboard before dismissing so it does not stay up over the screen below.
            KeyboardUtils.hideSoftInput(this);

            dismiss();
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing 80 against a price of 100 shows -20. Empty input clears the field. A
                // non-numeric input, or a price string that does not parse, throws
                // NumberFormatException and also clears it.
                if (StringUtil.isNotEmpty(editable.toString())) {
                    try {
                        tvFinalPrice.setText(new BigDecimal(editable.toString()).subtract(new BigDecimal(price)).toString());
                    } catch (NumberFormatException e) {
                        tvFinalPrice.setText("");
                    }
                } else {
                    tvFinalPrice.setText("");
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
        return R.layout.popup_shop_request_price;
    }
}
