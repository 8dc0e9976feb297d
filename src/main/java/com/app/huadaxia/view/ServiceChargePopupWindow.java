/*
 * Full-screen popup window that breaks down a cash-out: the amount, the service charge, the
 * reduction from it, the amount received, and an agreement notice. The constructor takes every
 * value as a string and parses the charge and the fee actually applied (discount) as BigDecimal.
 * It picks one of two notices depending on whether those two are equal. Taps on the notice and on
 * the info icon open web pages by fixed ids. vCashOut goes to the caller's itemsOnClick without
 * dismissing, and the close icon or a tap outside pop_layout dismisses. moneyRightFillZero formats
 * the notice amounts with two decimals.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ServiceChargePopupWindow extends PopupWindow {

    private TextView tv_money, tv_ServiceCharge, tv_Actualamount,hintTv,tv_discount;
    private ImageView ivGoHint;
    private Context context;
    private View.OnClickListener hintClick;
    private View mMenuView;
    private TextView vCashOut;
    private ImageView iv_close;
    /**
     * The row for the reduction; it is made invisible, still taking its space, when there is none.
     */
    private LinearLayout ll_hide;


    public ServiceChargePopupWindow(Context context, View.OnClickListener itemsOnClick, String money, String ServiceCharge, String discount) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.hintClick = null;
        mMenuView = inflater.inflate(R.layout.layout_popupwindow_servicecharge, null);
        tv_money = (TextView) mMenuView.findViewById(R.id.tv_money);
        tv_ServiceCharge = (TextView) mMenuView.findViewById(R.id.tv_ServiceCharge);
        tv_discount = (TextView) mMenuView.findViewById(R.id.tv_discount);//减费
        tv_Actualamount = (TextView) mMenuView.findViewById(R.id.tv_Actualamount);
        vCashOut = (TextView) mMenuView.findViewById(R.id.vCashOut);
        iv_close = (ImageView) mMenuView.findViewById(R.id.iv_close);
        ivGoHint = (ImageView) mMenuView.findViewById(R.id.ivGoHint);
        hintTv = (TextView) mMenuView.findViewById(R.id.hint_tv);
        ll_hide = (LinearLayout) mMenuView.findViewById(R.id.ll_hide); //隐藏


        tv_money.setText(money + "元");
        tv_ServiceCharge.setText(ServiceCharge + "元");

        // Parsed outside the try blocks, so a non-numeric charge or discount throws out of the
        // constructor; only a bad money string is caught below.
        BigDecimal bigDecimal = new BigDecimal(ServiceCharge);
        BigDecimal bigDecimal2 = new BigDecimal(discount);
        // The reduction is charge minus discount: a charge of 5 and a discount of 3 show -2元.
        tv_discount.setText("-"+bigDecimal.subtract(bigDecimal2).toString()+"元");

        // compareTo ignores scale, so 5 and 5.00 count as equal and take the no-reduction branch.
        if (bigDecimal2.compareTo(bigDecimal)==0){
            //不减
            ll_hide.setVisibility(View.INVISIBLE);
            try {
                // The amount received subtracts discount, the fee actually charged: money 100 and
                // a fee of 5 give 95, and the notice quotes ¥5.00 and ￥95.00.
                BigDecimal bigDecimal3 = new BigDecimal(money).subtract(bigDecimal2);
                tv_Actualamount.setText(bigDecimal3.toString()+"元");
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("根据《花大侠用户提现协议》单比提现手续费会在您实际提现金额上扣除¥")
                        .append(moneyRightFillZero(bigDecimal2))
                        .append("的手续费，本次实际提现金额为￥")
                        .append(moneyRightFillZero(bigDecimal3))
                        .append("元");
                // No LinkMovementMethod is set on hintTv, so a tap anywhere on it reaches this
                // listener and opens the agreement page; the ClickableSpan body is empty.
                hintTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.openPage(context, "e3b796485c4d4bdab6ab506afecf1f5a","1");
                    }
                });
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //支付协议
                    }
                }, 2, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Characters 2 to 12 (the end is exclusive) are the bracketed agreement title, so
                // the colored range must move if the leading text changes.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#215DF4")), 2, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hintTv.setText(builder);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }else {
            try {
                // With charge 5, discount 3 and money 100, the amount received is 97, and the
                // notice quotes a fee of ¥5.00, a reduction of 2 and 97.00元.
                BigDecimal bigDecimal3 = new BigDecimal(money).subtract(bigDecimal2);
                tv_Actualamount.setText(bigDecimal3.toString() + "元");
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("根据《花大侠用户提现协议》单比提现手续费会在您实际提现金额上扣除¥")
                        .append(moneyRightFillZero(bigDecimal))
                        .append("的手续费，因活动期间(手续费立减-")
                        .append(bigDecimal.subtract(bigDecimal2).toString())
                        .append("）,")
                        .append("本次实际提现金额为")
                        .append(moneyRightFillZero(bigDecimal3)  + "元");
                hintTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.openPage(context, "e3b796485c4d4bdab6ab506afecf1f5a","1");
                    }
                });
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //支付协议
                    }
                }, 2, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#215DF4")), 2, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hintTv.setText(builder);
            } catch (NumberFormatException e) {
                // On a bad money string the amount received and the notice stay as the layout left
                // them.
                e.printStackTrace();
            }
        }

        //手续费说明跳转
        ivGoHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.openPage(context, "b58ce9a74fb64ceeadae5bfc0be2d0ed","1");
            }
        });
        // 设置按钮监听
        vCashOut.setOnClickListener(itemsOnClick);
        //关闭按钮
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.SucessDialog);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bounds are relative to pop_layout's parent, while the touch point is in
                // mMenuView's coordinates.
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int left = mMenuView.findViewById(R.id.pop_layout).getLeft();
                int right = mMenuView.findViewById(R.id.pop_layout).getRight();
                int bottom = mMenuView.findViewById(R.id.pop_layout).getBottom();
                int y = (int) event.getY();
                int x = (int) event.getX();//获取当前为位置为点击位置
                // Closes only when a gesture ends outside the panel. Returning true consumes every
                // touch on the root view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || x < left || y > bottom || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }


    /**
     * 右边补0
     */
    private static String moneyRightFillZero(BigDecimal pMoney) {
        // RoundingMode.UP rounds away from zero at the cent: 3.001 becomes 3.01, -2.001 becomes
        // -2.01, and 5 becomes 5.00.
        String[] moneyLt = pMoney.setScale(2, RoundingMode.UP).toString().split("\\.");
        // The split gives the integer and fraction parts; the fraction is padded to two digits,
        // and a value with no fraction gets .00.
        if (moneyLt.length > 1) {
            int length = moneyLt[1].length();
            if (length < 2) {
                return moneyLt[0] + "." + moneyLt[1] + (length == 0 ? "00" : "0");
            } else {
                return moneyLt[0] + "." + moneyLt[1];
            }
        } else {
            return moneyLt[0] + ".00";
        }
    }

}
