/*
 * Bottom popup that confirms a withdrawal. It shows the requested amount, the amount left after a
 * fixed fee of 5, and a notice whose bracketed agreement title can be tapped. onCreate looks up
 * the views in the layout named by getImplLayoutId and fills them from the constructor's
 * withdrawalMoney. It then wires the taps: the title span goes to hintClick, the info icon opens a
 * web page, confirm goes to submitClick, and the back icon dismisses. The popup does not close
 * itself on confirm; that is left to submitClick.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;

/**
 * Describe: 提现手续费提示
 */
public class PopupPayHint extends BottomPopupView {
    /**
     * Kept so the info icon can open the web page through WebViewActivity.
     */
    private Context context;
    /**
     * Must be non-null, because onCreate formats it and subtracts from it without a check.
     */
    private BigDecimal withdrawalMoney;
    private View.OnClickListener submitClick;
    private View.OnClickListener hintClick;

    public PopupPayHint(Context context, BigDecimal withdrawalMoney, View.OnClickListener hintClick, View.OnClickListener submitClick) {
        super(context);
        this.context = context;
        this.withdrawalMoney = withdrawalMoney;
        this.hintClick = hintClick;
        this.submitClick = submitClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView hintTv = findViewById(R.id.hint_tv);
        TextView confirmTv = findViewById(R.id.confirm_tv);
        TextView actual_money_tv = findViewById(R.id.actual_money_tv);
        TextView withdrawal_money_tv = findViewById(R.id.withdrawal_money_tv);
        ImageView back_tv = findViewById(R.id.back_tv);
        ImageView ivGoHint = findViewById(R.id.ivGoHint);

        withdrawal_money_tv.setText("￥" + withdrawalMoney);
        // The fee is fixed at 5 here and in the notice text: 100 shows ￥100 and ￥95.
        actual_money_tv.setText("￥" + withdrawalMoney.subtract(new BigDecimal("5")));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("根据《花大侠用户提现协议》单比提现手续费会在您实际提现金额上扣除¥5.00的手续费，本次实际提现金额为¥")
                .append(String.valueOf(withdrawalMoney.subtract(new BigDecimal("5"))))
                .append("元。");

        // Characters 2 to 12 (the end index 13 is exclusive) are the bracketed agreement title at
        // the start of the text, so these indices must change if that prefix changes.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //支付协议
                if (hintClick != null)
                    hintClick.onClick(widget);
            }
        }, 2, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#215DF4")), 2, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTv.setText(builder);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());
        ivGoHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web page by a fixed id; the id and the second argument go unchanged to
                // WebViewActivity.openPage.
                WebViewActivity.openPage(context, "2f731ef859ac40fc8d8cd331893f38d6","1");
            }
        });
        confirmTv.setOnClickListener(v -> {
            if (submitClick != null)
                submitClick.onClick(v);
        });
        // Only the back icon dismisses here; confirm leaves that to submitClick.
        back_tv.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay_hint_layout;
    }
}
