/*
 * Screen for sending money to another user: the user looks up a recipient by user name, enters an
 * amount, a note and a trade password, and submits the transfer through the presenter. Clicks on
 * the query and submit views are throttled and checked locally before the presenter is called. The
 * presenter reports back through three callbacks: recipient lookup, transfer result and available
 * balance. The recipient code from the lookup is the state they share. Editing the name or getting
 * a new lookup answer clears it, and submit refuses to run while it is empty. The balance is
 * requested again on every resume.
 */
package com.app.huadaxia.mvp.ui.activity.user.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.TransferAccountBean;
import com.app.huadaxia.di.component.DaggerTransferAccountComponent;
import com.app.huadaxia.mvp.contract.TransferAccountContract;
import com.app.huadaxia.mvp.presenter.TransferAccountPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.util.StringUtil;

import java.util.concurrent.TimeUnit;

/**
 * 转账界面
 */
public class TransferAccountActivity extends BaseActivity<TransferAccountPresenter> implements TransferAccountContract.View {
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.vQuery)
    View vQuery;
    @BindView(R.id.vBtn)
    View vBtn;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ivHead)
    ImageView ivHead;

    /**
     * Recipient code from the most recent successful lookup. Null means no recipient is chosen,
     * and the submit handler stops at its first check.
     */
    private String accountCode;//转账用户编码


    /**
     * Builds the component from the app component and this view, then injects this activity, which
     * fills the mPresenter used by onResume and the click handlers.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTransferAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // White status bar with dark icons, so the icons stay readable against the white
        // background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Returns the layout resource id instead of inflating the layout here.
        return R.layout.activity_transfer_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Click handlers and text watchers are attached once, when the screen's data is set up.
        setOnClick();
        setChangeHintSize();
    }

    /**
     * 动态改编输入框的大小
     */
    private void setChangeHintSize() {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the name drops the recipient found earlier, so a transfer cannot go
                // to a user who no longer matches the typed name.
                accountCode = null;
                // Font is 20 while the field is empty, so the hint shows at 20, and 24 once the
                // field has text.
                if (StringUtil.isEmpty(String.valueOf(s))){
                    etUserName.setTextSize(20f);

                }else {

                    etUserName.setTextSize(24f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same 20/24 sizing for the amount field; unlike the name watcher, this one leaves
                // the recipient code alone.
                if (StringUtil.isEmpty(String.valueOf(s))){
                    etMoney.setTextSize(20f);

                }else {

                    etMoney.setTextSize(24f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground, for example after another screen
        // closes, so the shown balance is fetched again rather than kept from the first load.
        super.onResume();
        //获取可转账余额
        mPresenter.getAvailableBalance();
    }

    @Override
    public void killMyself() {
        finish();
    }

    //所有button点击
    public void setOnClick(){
        //查询转账用户
        RxView.clicks(vQuery)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Clicks within one second of a handled click are dropped by throttleFirst.
                    // The name is trimmed, so input that is only spaces counts as empty and never
                    // reaches the presenter.
                    String userName = etUserName.getText().toString().trim();
                    if (StringUtil.isEmpty(userName)){
                        showMessage("请输入用户名查询");
                        return;
                    }
                    mPresenter.queryTransferAccount(userName);
                });


        //转账
        RxView.clicks(vBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Checks run in this order: recipient, amount, password. The first one that
                    // fails shows its message and ends the handler without calling the presenter.
                    if (StringUtil.isEmpty(accountCode)){
                        showMessage("请输入用户名查询转账用户");
                        return;
                    }

                    // Only emptiness is checked here; the amount text is passed on to the
                    // presenter without being parsed.
                    if (StringUtil.isEmpty(etMoney.getText().toString().trim())){
                        showMessage("请输入转账金额");
                        return;
                    }

                    if (StringUtil.isEmpty(etPwd.getText().toString().trim())){
                        showMessage("请输入交易密码");
                        return;
                    }

                    //调用转账接口
                    mPresenter.transferMoney(accountCode,etMoney.getText().toString(),etContent.getText().toString(),etPwd.getText().toString());

                });


    }

    //查询转账账户信息 回调
    @Override
    public void cbDataTransferAccount(BaseResponse<TransferAccountBean> response) {
        // On failure accountCode stays cleared, so no earlier query's value is kept.
        accountCode = null;
        // A failed lookup leaves the code null and the avatar unchanged, and shows no message from
        // this method.
        if (response.isSuccess()){
            // The code used by the submit handler comes from the response data.
            accountCode = response.getData().getAccountCode();
            //加载头像
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(StringUtils.checkImageUrl(response.getData().getHeadImgUrl()))
                    .imageRadius(20)
                    .fallback(R.mipmap.ic_placeholder_fail_2)
                    .placeholder(R.mipmap.ic_placeholder_fail_2)
                    .errorPic(R.mipmap.ic_placeholder_fail_2)
                    .imageView(ivHead)
                    .build());

            // The server's message is shown only after a successful lookup.
            showMessage(response.getMsg());
        }
    }

    //转账回调
    @Override
    public void cbDataBase(BaseResponse response) {
        // On success the message is shown and the screen closes. On failure nothing happens here
        // and the entered values stay for another try.
        if (response.isSuccess()){
            showMessage(response.getMsg());
            finish();
        }
    }

    //获取可转账余额
    @Override
    public void cbDataBaseStr(BaseResponse<String> response) {
        if (response.isSuccess()){
            // The balance string is shown exactly as the response returns it, with no formatting.
            tvMoney.setText(response.getData());
        }
    }
}
