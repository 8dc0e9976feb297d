/*
 * Bottom popup confirming the choice of one shop's offer. It shows my price, the shop's price and
 * their difference, and collects a password. Submit sends the offer code and trimmed password to
 * the listener, hides the keyboard and dismisses, while cancel only hides the keyboard and
 * dismisses. Both buttons are throttled.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.OfferOrderListBean;
import com.jakewharton.rxbinding3.view.RxView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class PopupOfferOrderSelect extends BottomPopupView {

    /**
     * A decimal string, subtracted from the shop's offer to get the added price.
     */
    private String myPrice;
    private OfferOrderListBean data;
    private OnOfferOrderSelectListener selectListener;

    public interface OnOfferOrderSelectListener {
        void onSubmit(String offerCode,String password);
    }

    public PopupOfferOrderSelect(Context context, String myPrice,OfferOrderListBean data,OnOfferOrderSelectListener selectListener) {
        super(context);
        this.myPrice = myPrice;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        EditText etPwd = findViewById(R.id.etPwd);
        TextView tvMyPrice = findViewById(R.id.tvMyPrice);
        TextView tvShopPrice = findViewById(R.id.tvShopPrice);
        TextView tvAddPrice = findViewById(R.id.tvAddPrice);
        TextView tvShopName = findViewById(R.id.tvShopName);
        tvMyPrice.setText("￥"+ myPrice);
        tvShopPrice.setText("￥"+ data.getOfferAmount());
        tvShopName.setText(data.getShopName());
        try {
            // Offer minus my price, formatted with "#.00": 120 minus 100 shows "￥20.00", and 100.5
            // minus 100 shows "￥.50". The result can be negative. If either value is not a valid
            // number, the exception is caught and the add-price label keeps its layout text.
            BigDecimal decimal = new BigDecimal(data.getOfferAmount()).subtract(new BigDecimal(myPrice));
            tvAddPrice.setText("￥"+ new DecimalFormat("#.00").format(decimal));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RxView.clicks(findViewById(R.id.vSubmit))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The password is trimmed but not checked for empty.
                    selectListener.onSubmit(data.getOfferCode(), etPwd.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(PopupOfferOrderSelect.this);
                    dismiss();
                });
        RxView.clicks(findViewById(R.id.vCancel))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    KeyboardUtils.hideSoftInput(PopupOfferOrderSelect.this);
                    dismiss();
                });
    }
    /**
     * 实现自定义的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_offer_order_select;
    }
}
