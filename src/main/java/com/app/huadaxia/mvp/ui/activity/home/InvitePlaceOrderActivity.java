/*
 * Lets the user build and copy a text that invites customers to order from the shop. initData
 * wires the copy button and asks the presenter for shop info. cbDataShopInfo stores the result in
 * bean and fills tvShopInfo with every part. Each check box change runs onCheckedChanged, which
 * keeps the "all" box in step with the six item boxes and rebuilds the text from the checked
 * parts. The copy button puts whatever tvShopInfo shows onto the clipboard.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ShopInfoBean;
import com.app.huadaxia.di.component.DaggerInvitePlaceOrderComponent;
import com.app.huadaxia.mvp.contract.InvitePlaceOrderContract;
import com.app.huadaxia.mvp.presenter.InvitePlaceOrderPresenter;
import com.app.huadaxia.view.MyLargeImageView.LargeImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

public class InvitePlaceOrderActivity extends BaseActivity<InvitePlaceOrderPresenter> implements InvitePlaceOrderContract.View {
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.cbWord)
    CheckBox cbWord;
    @BindView(R.id.cbDownload)
    CheckBox cbDownload;
    @BindView(R.id.cbSendArea)
    CheckBox cbSendArea;
    @BindView(R.id.cbPhone)
    CheckBox cbPhone;
    @BindView(R.id.cbQQ)
    CheckBox cbQQ;
    @BindView(R.id.cbAddress)
    CheckBox cbAddress;

    /**
     * Tells the cbAll branch whether an uncheck came from the user or from an item box. An item
     * box clears it just before it updates cbAll.
     */
    private boolean selectAll = true;
    @BindView(R.id.tvShopInfo)
    TextView tvShopInfo;
    @BindView(R.id.vCopy)
    View vCopy;
    @BindView(R.id.common_problem)
    LargeImageView commonProblem;


    //下载链接
    private String dlUrl = "https://www.app-download.example";
    //店铺信息
    ShopInfoBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInvitePlaceOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_invite_place_order; //视图id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        // Copy taps and check changes that happen before this response arrives see bean as null.
        mPresenter.getShopInfo();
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

    public void setOnClick() {
        RxView.clicks(vCopy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // With no shop info yet, the tap shows a retry hint and requests the info
                    // again instead of copying.
                    if (bean == null) {
                        showMessage("稍后再试");
                        mPresenter.getShopInfo();
                        return;
                    } else {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm == null) {
                            return;
                        }
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", tvShopInfo.getText().toString());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        showMessage("已复制，请粘贴到微信或QQ发送给对方");
                    }
                });

    }


    //获取店铺信息
    @Override
    public void cbDataShopInfo(BaseResponse<ShopInfoBean> response) {
        // A null or unsuccessful response changes nothing and leaves bean as it was.
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            if (null != response.getData()) {
                bean = response.getData();
                // This text contains every part regardless of the check boxes. The next check
                // change replaces it with only the checked parts.
                tvShopInfo.setText(response.getData().getSummary()
                        + "\n下载地址:" + dlUrl
                        + "\n店铺电话:" + response.getData().getMobileNumber()
                        + "\n店铺 QQ:" + response.getData().getQq()
                        + "\n店铺地址:" + response.getData().getAddress()
                );
            } else {
                showMessage("暂无店铺信息");
            }
        }
    }

    @OnCheckedChanged({R.id.cbAll, R.id.cbWord, R.id.cbDownload, R.id.cbSendArea, R.id.cbPhone, R.id.cbQQ, R.id.cbAddress})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked on a CompoundButton calls this listener again only when the state actually
        // changes, so the setChecked calls below re-enter this method.
        switch (buttonView.getId()) {
            case R.id.cbAll:
                if (isChecked) {
                    cbWord.setChecked(true);
                    cbDownload.setChecked(true);
                    cbSendArea.setChecked(true);
                    cbPhone.setChecked(true);
                    cbQQ.setChecked(true);
                    cbAddress.setChecked(true);
                } else {
                    // Example: unchecking cbWord sets selectAll to false, then
                    // cbAll.setChecked(false) re-enters here with isChecked false. Because
                    // selectAll is false the other items stay checked, and selectAll is set back
                    // to true.
                    if (selectAll) {
                        cbWord.setChecked(false);
                        cbDownload.setChecked(false);
                        cbSendArea.setChecked(false);
                        cbPhone.setChecked(false);
                        cbQQ.setChecked(false);
                        cbAddress.setChecked(false);
                    }
                }
                selectAll = true;
                break;
            case R.id.cbWord:
            case R.id.cbDownload:
            case R.id.cbSendArea:
            case R.id.cbPhone:
            case R.id.cbQQ:
            case R.id.cbAddress:
                // When the user checks cbAll, each item set to true enters here and may briefly
                // uncheck cbAll. The last item to change finds all six checked and checks cbAll
                // again.
                selectAll = false;
                cbAll.setChecked(cbWord.isChecked() && cbDownload.isChecked() && cbSendArea.isChecked() && cbPhone.isChecked() && cbQQ.isChecked() && cbAddress.isChecked());
                break;
        }

        // 店铺信息尚未加载时不拼接文本
        if (bean == null) {
            return;
        }

        // Each checked part adds one line ending in a newline. With none checked, the text becomes
        // empty.
        StringBuilder sb = new StringBuilder();
        sb.append(cbWord.isChecked() ? (bean.getSummary() + "\n") : "")
                .append(cbDownload.isChecked() ? ("下载地址:" + dlUrl + "\n") : "")
                .append(cbPhone.isChecked() ? ("店铺电话:" + bean.getMobileNumber() + "\n") : "")
                .append(cbQQ.isChecked() ? ("店铺 QQ:" + bean.getQq() + "\n") : "")
                .append(cbAddress.isChecked() ? ("店铺地址:" + bean.getAddress() + "\n") : "");


        tvShopInfo.setText(sb.toString());

    }


}
