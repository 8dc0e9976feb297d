/*
 * Drives one screen that deposits, tops up or withdraws a shop's earnest money, with the mode
 * chosen by the int extra stored in type. initData reads the extras, shapes the layout for the
 * mode, wires the clicks and asks the presenter for the shop's level, whose answer arrives in
 * cbDataEarnestMoneyLevel. The submit button either opens a password popup that passes amount and
 * password to the presenter, or asks the presenter for an Alipay order string, which cbDataAliPay
 * hands to a background pay thread. Results come back through cbaddBond or mHandler, and both can
 * close the screen.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import com.al.open.OnInputListener;
import com.alipay.sdk.app.PayTask;
import com.app.huadaxia.R;
import com.app.huadaxia.bean.EarnestMoneyLevelBean;
import com.app.huadaxia.di.component.DaggerEarnestMoneyAddComponent;
import com.app.huadaxia.mvp.contract.EarnestMoneyAddContract;
import com.app.huadaxia.mvp.presenter.EarnestMoneyAddPresenter;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPayPwdActivity;
import com.app.huadaxia.pay.PayResult;
import com.app.huadaxia.view.PopupCustomPassword;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @描述 保证金充值、追加、提现
 */
public class EarnestMoneyAddActivity extends BaseActivity<EarnestMoneyAddPresenter> implements EarnestMoneyAddContract.View {


    /**
     * 0 充值保证金 1追加保证金 2提现保证金
     */
    private int type = 0;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvEarnestMoney)
    TextView tvEarnestMoney;
    @BindView(R.id.rbMoney)
    AppCompatRadioButton rbMoney;
    @BindView(R.id.rbAliPay)
    AppCompatRadioButton rbAliPay;
    @BindView(R.id.vTips)
    View vTips;
    @BindView(R.id.tvTypeMoney)
    TextView tvTypeMoney;
    @BindView(R.id.vBtn)
    View vBtn;
    @BindView(R.id.vPayType)
    View vPayType;
    @BindView(R.id.vMoneyTips)
    View vMoneyTips;
    @BindView(R.id.tvMoneyTips)
    TextView tvMoneyTips;
    @BindView(R.id.vLookStandard)
    View vLookStandard;
    @BindView(R.id.tvShopTypeMoney)
    TextView tvShopTypeMoney;

    /**
     * Available balance from the str extra; it is only shown as text and is not compared with the
     * amount entered.
     */
    private String balanceMoney;

    /**
     * Popup from the latest showPwdPopup call; its callbacks read this field to dismiss it, and
     * each new call replaces it.
     */
    private PopupCustomPassword customPopup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide graph and this view, then injects mPresenter,
        // which initData and the click handlers call.
        DaggerEarnestMoneyAddComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // White status bar with dark icons; the returned id is this screen's layout.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_earnest_money_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing int extra falls back to 0, the deposit mode; a value outside 0–2 hits the
        // default branches, which leaves the layout as inflated and makes the submit button do
        // nothing.
        type = getIntent().getIntExtra("int", 0);
        balanceMoney = getIntent().getStringExtra("str");

        tvEarnestMoney.setText("(可用余额：" + balanceMoney + ")");

        // Each mode sets the same five views: only deposit shows the shop-level line, only
        // withdrawal hides the payment choice and the standard link, and deposit hides both tip
        // blocks.
        switch (type) {
            case 0:
                setTitle("充值保证金");
                tvTypeMoney.setText("充值金额");

                tvShopTypeMoney.setVisibility(View.VISIBLE);
                vPayType.setVisibility(View.VISIBLE);
                vMoneyTips.setVisibility(View.GONE);
                vTips.setVisibility(View.GONE);

                vLookStandard.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTitle("追加保证金");
                // Default tip for the lowest level; cbDataEarnestMoneyLevel later replaces the
                // level word and the figure 400 inside this exact text, so any edit here must keep
                // both substrings.
                tvTips.setText("您申请的是大众店，最低需缴纳保证金400元，即可接单。");
                tvTypeMoney.setText("追加金额");
                tvMoneyTips.setText("注：您再追加1000元，就可以接10000元以内的订单！");

                tvShopTypeMoney.setVisibility(View.GONE);
                vPayType.setVisibility(View.VISIBLE);
                vMoneyTips.setVisibility(View.VISIBLE);
                vTips.setVisibility(View.VISIBLE);

                vLookStandard.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTitle("提现保证金");
                tvTips.setText("没有保证金您将不能在花大侠接单哦！");
                tvTypeMoney.setText("提现金额");
                etMoney.setHint("请输入提现金额");
                tvMoneyTips.setText("注：提取的保证金将退还至您的花大侠账户余额！");

                tvShopTypeMoney.setVisibility(View.GONE);
                vPayType.setVisibility(View.GONE);
                vMoneyTips.setVisibility(View.VISIBLE);
                vTips.setVisibility(View.VISIBLE);

                vLookStandard.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        setOnClick();

        // Requested in every mode, but its answer only affects views that are visible in deposit
        // and top-up.
        mPresenter.getEarnestMoneyLevel();

        // Together with the listener below, checking one payment option unchecks the other, so at
        // most one stays checked; if neither is checked, a submit click takes the Alipay path.
        rbAliPay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rbMoney.setChecked(false);
            }
        });

        rbMoney.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rbAliPay.setChecked(false);
            }
        });
        setChangeHintSize();
    }


    private void setChangeHintSize() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Size 20 while the field is empty and the hint shows, 34 once any character is
                // present.
                if (StringUtil.isEmpty(String.valueOf(charSequence))) {
                    etMoney.setTextSize(20);
                } else {
                    etMoney.setTextSize(34);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isNotEmpty(editable.toString())) {
                    // A leading dot becomes "0." with the cursor after it. The nested setText
                    // fires this watcher again, but "0." does not start with a dot, so the rewrite
                    // stops there.
                    if (editable.toString().startsWith(".")) {
                        etMoney.setText("0.");
                        etMoney.setSelection(2);
                    }
                }
            }
        });
    }

    public void setOnClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap sends one request.
        RxView.clicks(vBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> {
            String money = etMoney.getText().toString().trim();
            switch (type) {
                case 0:
                case 1:
                    // Deposit and top-up share one check: an empty or zero amount, such as "0.00",
                    // shows a prompt. Otherwise the balance option goes through the password popup
                    // and anything else asks the presenter for an Alipay order.
                    if (money.length() == 0) {
                        showMessage("请输入充值金额");
                    } else if (Double.parseDouble(money) == 0) {
                        showMessage("请输入充值金额");
                    } else {
                        if (rbMoney.isChecked()) {
                            showPwdPopup(money, true);
                        } else {
                            mPresenter.addBondByAliPay(money);
                        }
                    }

                    break;
                case 2:
                    // Withdrawal has no payment choice, so a valid amount always goes through the
                    // trade password popup.
                    if (money.length() == 0) {
                        showMessage("请输入提现金额");
                    } else if (Double.parseDouble(money) == 0) {
                        showMessage("请输入提现金额");
                    } else {
                        showPwdPopup(money, false);
                    }

                    break;
                default:
                    break;
            }

        });

        RxView.clicks(vLookStandard).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> {
            // Opens the fixed standards page in the in-app web view.
            WebViewActivity.openPage(EarnestMoneyAddActivity.this, "3df96cf65aa249229d6d4be6331e457d", "1", "保证金缴纳标准");
        });
    }


    /**
     * isAddBond picks the presenter call made once the password is complete: addBond pays from the
     * balance, and getBondToBalance withdraws to the balance.
     */
    private void showPwdPopup(String money, boolean isAddBond) {
        customPopup = new PopupCustomPassword(this, "请输入交易密码", new OnInputListener() {
            @Override
            public void onInputFinished(String pwd) {
                // The keyboard and popup are closed before the request starts.
                if (customPopup != null) {
                    KeyboardUtils.hideSoftInput(customPopup);
                    customPopup.dismiss();
                }
                if (isAddBond) {
                    mPresenter.addBond(money, pwd);
                } else {
                    mPresenter.getBondToBalance(money, pwd);
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopup.dismiss();
            }
        });


        // Shows the popup centred with a scale-and-fade animation and opens the soft keyboard at
        // once for the password.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }

    @Override
    public void showLoading() {
        CommonUtils.showAppLoading(this);
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void cbDataEarnestMoneyLevel(BaseResponse<EarnestMoneyLevelBean> bean) {
        // These locals shadow the int field type, which is why the mode check further down uses
        // this.type.
        String type = "", type1 = "";

        // 等级：1 大众，2 精品，3 高端
        if (bean.getData().getFlowerLevel() != 0) {
            // A level outside 1–3 leaves the word empty, so only the flower suffix is added.
            switch (bean.getData().getFlowerLevel()) {
                case 0:
                    break;
                case 1:
                    type = "大众";
                    break;
                case 2:
                    type = "精品";
                    break;
                case 3:
                    type = "高端";
                    break;
            }
            type += "鲜花";
        }

        if (bean.getData().getCakeLevel() != 0) {
            // The plus joins the two parts only when a flower part already exists.
            if (StringUtil.isNotEmpty(type)) {
                type += "+";
            }
            switch (bean.getData().getCakeLevel()) {
                case 0:
                    break;
                case 1:
                    type1 = "大众";
                    break;
                case 2:
                    type1 = "精品";
                    break;
                case 3:
                    type1 = "高端";
                    break;
            }
            type1 += "蛋糕";
            type += type1;
        }

        // Worked example: flower 2, cake 1 and bond "600" give 您的店铺等级:精品鲜花+大众蛋糕(需缴纳600元保证金). Both
        // levels 0 with an empty bond give 您的店铺(需缴纳0元保证金).
        type = StringUtil.isEmpty(type) ? "您的店铺" : "您的店铺等级:" + type;
        String money = type + "(需缴纳" + (StringUtil.isEmpty(bean.getData().getBond()) ? "0" : bean.getData().getBond()) + "元保证金)";

        SpannableStringBuilder builder = new SpannableStringBuilder(money);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E84A56"));
        // The span runs from just after 纳 to the first 元, so only the amount is coloured, "600" in
        // the example above; this relies on neither character appearing earlier in the text.
        builder.setSpan(foregroundColorSpan, money.indexOf("纳") + 1, money.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShopTypeMoney.setText(builder);


        // Only top-up rewrites the tip, and it uses the higher of the two levels: max(1, 3) = 3
        // turns 大众 and 400 into 高端 and 1000. Levels 0 and 1 keep the default text.
        if (this.type == 1) {
            String lastSetext = tvTips.getText().toString();
            switch (Math.max(bean.getData().getCakeLevel(), bean.getData().getFlowerLevel())) {
                case 0:
                case 1:
                    lastSetext = lastSetext.replace("大众", "大众").replace("400", "400");
                    break;
                case 2:
                    lastSetext = lastSetext.replace("大众", "精品").replace("400", "800");
                    break;
                case 3:
                    lastSetext = lastSetext.replace("大众", "高端").replace("400", "1000");
                    break;
            }
            tvTips.setText(lastSetext);
        }

    }

    @Override
    public void cbDataAliPay(String pay) {
        aliPay(pay);
    }

    @Override
    public void cbaddBond(BaseResponse base) {
        // Only this exact message opens the payment-password screen, with the bool extra set to
        // true; any other message closes this screen.
        if (base.getMsg().equals("请设置支付密码")) {
            Intent oIntent = new Intent(mContext, SetLoginPayPwdActivity.class);
            oIntent.putExtra("bool", true);
            launchActivity(oIntent);
        } else {
            finish();
        }
    }


    /**
     * Created while the activity is built, so messages posted from the pay thread are handled on
     * that thread. Only status 9000 shows success and closes the screen; other statuses leave it
     * open with no message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                showMessage("充值成功");
                finish();
            }
        }
    };


    private void aliPay(String orderInfo) {
        // payV2 waits for the payment flow to return, so it runs on a new thread and hands its
        // result map back through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(EarnestMoneyAddActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
