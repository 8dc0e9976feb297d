/*
 * Shows the bound Alipay account's nickname, bind time and avatar, loaded through the presenter
 * when the screen opens, and offers an unbind button. The presenter reports back through
 * cbLoadAliInfo and cbUnbind, and only a successful unbind shows a message and closes the screen.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.AlipayAuthBean;
import com.app.huadaxia.di.component.DaggerUnBindAliPayComponent;
import com.app.huadaxia.mvp.contract.UnBindAliPayContract;
import com.app.huadaxia.mvp.presenter.UnBindAliPayPresenter;
import com.coorchice.library.SuperTextView;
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

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public class UnBindAliPayActivity extends BaseActivity<UnBindAliPayPresenter> implements UnBindAliPayContract.View {

    @BindView(R.id.tvDeputed)
    TextView tvDeputed;
    @BindView(R.id.tvAliPayName)
    TextView tvAliPayName;
    @BindView(R.id.stvUnbind)
    SuperTextView stvUnbind;
    @BindView(R.id.ivAliPayLogo)
    ImageView ivAliPayLogo;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUnBindAliPayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_un_bind_ali_pay;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // throttleFirst keeps the first click and ignores others for one second; each accepted
        // click sends the unbind request at once, with no confirmation step.
        RxView.clicks(stvUnbind).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                mPresenter.unbindAlipay();
            }
        });
        // The account details arrive in cbLoadAliInfo; until then the views keep their layout
        // defaults.
        mPresenter.getAliInfo();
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
        // Throws on a null message before the snackbar is shown.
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


    /**
     * Only a successful unbind shows the confirmation and closes; on failure the screen stays open
     * and the button can be tapped again.
     */
    @Override
    public void cbUnbind(BaseResponse response) {
        if (response.isSuccess()) {
            showMessage("解绑成功");
            finish();
        }
    }

    @Override
    public void cbLoadAliInfo(BaseResponse<AlipayAuthBean> response) {
        // Views are filled only for a successful response with data; otherwise they keep their
        // current content.
        if (response.isSuccess() && response.getData() != null) {
            AlipayAuthBean data = response.getData();
            // An empty nickname is replaced by fallback text, so the name line is never left
            // blank.
            tvAliPayName.setText(StringUtil.isEmpty(data.getNickName()) ? "支付宝未设置昵称" : data.getNickName());
            tvDeputed.setText("授权时间：" + data.getBindDt());
            // The avatar URL passes through checkImageUrl, and the same placeholder image is used
            // while loading, on error and for a missing URL.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(StringUtils.checkImageUrl(data.getAvatar()))
                    .placeholder(R.mipmap.ic_placeholder_fail_2)
                    .errorPic(R.mipmap.ic_placeholder_fail_2)
                    .fallback(R.mipmap.ic_placeholder_fail_2)
                    .imageRadius(20)
                    .imageView(ivAliPayLogo)
                    .build());
        }
    }
}
