/*
 * Top-up screen that adds money to the balance through Alipay. A throttled button checks the
 * amount and the payment checkbox, then asks the presenter to create the charge. The presenter
 * returns an order string through cbDataBaseStr, which starts the Alipay SDK on a new thread. The
 * SDK result is posted to mHandler; a success status there shows a message and closes the screen.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerChargeActivtyComponent;
import com.app.huadaxia.mvp.contract.ChargeActivtyContract;
import com.app.huadaxia.mvp.presenter.ChargeActivityPresenter;
import com.app.huadaxia.pay.PayResult;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.xlibs.util.StringUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description: 充值
 */
public class ChargeActivity extends BaseActivity<ChargeActivityPresenter> implements ChargeActivtyContract.View {
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.cbAlipay)
    AppCompatCheckBox cbAlipay;
    @BindView(R.id.vBtn)
    View vBtn;
    @BindView(R.id.tvMyMoney)
    TextView tvMyMoney;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChargeActivtyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_charge_activty;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the balance text passed by the caller; nothing on this screen updates it
        // afterwards.
        tvMyMoney.setText(getIntent().getStringExtra("str"));

        RxView.clicks(vBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            String money = etMoney.getText().toString().trim();
            if (StringUtil.isEmpty(money)) {
                showMessage("请输入充值金额");
                return;
            }
            // Only a value that parses to exactly 0 is rejected here: "0.00" stops, while "0.01"
            // passes.
            if (Float.parseFloat(money) == 0) {
                showMessage("请输入大于0的金额");
                return;
            }
            if (!cbAlipay.isChecked()) {
                showMessage("请勾选支付方式");
                return;
            }
            //支付
            mPresenter.charge(money);
        });

        setChangeHintSize();
    }

    /**
     * Same watcher as on the cash-out screen. Text size is 20 when the field is empty and 36
     * otherwise, and a leading dot becomes "0." with the cursor after it.
     */
    private void setChangeHintSize() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtil.isEmpty(String.valueOf(charSequence))) {
                    etMoney.setTextSize(20);
                } else {
                    etMoney.setTextSize(36);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isNotEmpty(editable.toString()) && editable.toString().startsWith(".")) {
                    etMoney.setText("0.");
                    etMoney.setSelection(2);
                }
            }
        });

    }

    /**
     * Both loading callbacks are empty, so loading requests from the presenter show no indicator
     * on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public void cbDataBaseStr(String data) {
        aliPay(data);
    }

    /**
     * The payment call runs on a newly started thread. Its result map is sent to mHandler with
     * what set to 1, so the result is handled on the handler's thread rather than on the payment
     * thread.
     */
    private void aliPay(String payInfo) {
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(ChargeActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(payInfo, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created in a field initializer, so it is tied to the looper of the thread that constructs
     * the activity. Every message it receives is treated as a payment result, whatever its what
     * value.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // The value returned here is not used; only resultStatus decides the outcome. Any
            // other status leaves the screen open and shows no message.
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                showMessage("充值成功");
                finish();
            }
        }
    };
}
