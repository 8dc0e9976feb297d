/*
 * Shows the store's verification and deposit status, and sends each tap to the matching next
 * screen. Each onResume asks the presenter for the status. On success, setShopRecordStatus stores
 * the returned bean, and setBtnUI restyles the apply button, status label, memo line and deposit
 * button from its audit and bond codes. The click handlers are registered once in initData and
 * read that same stored bean, so they act on whatever status was last loaded and request it again
 * when none has arrived.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.di.component.DaggerShopRecordStatusComponent;
import com.app.huadaxia.mvp.contract.HomeContract;
import com.app.huadaxia.mvp.presenter.ShopRecordStatusPresenter;
import com.app.huadaxia.mvp.ui.activity.DetailShowActivityActivity;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.home.AdActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.StoreApplyActivity;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.xlibs.util.StringUtil;

import java.util.concurrent.TimeUnit;

/**
 * 企业开店信息审核
 */
public class ShopRecordStatusActivity extends BaseActivity<ShopRecordStatusPresenter> implements HomeContract.ShopRecordStatusContract.View {

    @BindView(R.id.tvDpsq)
    SuperTextView tvDpsq;
    @BindView(R.id.tvCxjh)
    SuperTextView tvCxjh;

    @BindView(R.id.vContract)
    View vContract;
    @BindView(R.id.iv_tipe)
    ImageView iv_tipe;
    @BindView(R.id.memo_tv)
    TextView memoTv;
    @BindView(R.id.label_tv)
    SuperTextView labelTv;

    /**
     * Last status received from the presenter; it stays null until the first successful response,
     * and the apply and deposit handlers check for that before reading it.
     */
    private ShopRecordStatusBean shopRecordStatusBean;

    private String type;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the dependency graph with this activity as the view and injects mPresenter, which
        // onResume and the click handlers call.
        DaggerShopRecordStatusComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        return R.layout.activity_shop_record_status;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clicks are subscribed here once per creation rather than in onResume, so coming back to
        // the screen does not add extra handlers to the same views.
        setOnClick();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than initData refreshes the status each time the user
        // returns, for example from StoreApplyActivity, so the buttons match the latest audit
        // state.
        mPresenter.getShopRecordStatus();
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
    public void showMessage(String message) {
        // checkNotNull rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void setShopRecordStatus(BaseResponse<ShopRecordStatusBean> shopRecordStatusBeanBaseResponse) {
        // On a failed response the previous bean and the current UI stay as they were, and nothing
        // is shown to the user.
        if (shopRecordStatusBeanBaseResponse.isSuccess()) {
            shopRecordStatusBean = shopRecordStatusBeanBaseResponse.getData();
            setBtnUI();
        }
    }

    /**
     * Resets every widget to the default look first, then overrides it for audit codes 1, 2 and 3,
     * so a status change between loads leaves no styling from the earlier state; any other code,
     * such as 0, keeps the red "立即申请" button with the label hidden.
     */
    private void setBtnUI() {
        if (shopRecordStatusBean == null) return;
        tvDpsq.setText("立即申请");
        tvDpsq.setSolid(Color.parseColor("#E84A56"));
        tvDpsq.setTextColor(Color.parseColor("#FFFFFF"));
        labelTv.setVisibility(View.GONE);
        memoTv.setText("完成认证可提高店铺信誉度和排名");
        memoTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Code 1 shows the "审核中" label and turns the apply button into a grey "修改"; the click
        // handler also ignores taps in this state.
        if (shopRecordStatusBean.getIsAudit() == 1) {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText("审核中");
            labelTv.setSolid(Color.parseColor("#99E84A56"));
            labelTv.setTextColor(Color.parseColor("#FFFFFF"));
            tvDpsq.setText("修改");
            tvDpsq.setSolid(Color.parseColor("#F7F7F7"));
            tvDpsq.setTextColor(Color.parseColor("#B3B3B3"));
        }
        // Code 2 shows the "已完成" label and a red "修改" button that still opens the application
        // form.
        if (shopRecordStatusBean.getIsAudit() == 2) {
            tvDpsq.setText("修改");
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText("已完成");
            labelTv.setSolid(Color.parseColor("#F7F7F7"));
            labelTv.setTextColor(Color.parseColor("#999999"));
            tvDpsq.setSolid(Color.parseColor("#E84A56"));
            tvDpsq.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // Code 3 shows the "审核失败" label, and the memo line gets a tip icon and the text "审核失败原因";
        // the memoTv click handler opens the remarks only in this state.
        if (shopRecordStatusBean.getIsAudit() == 3) {
            tvDpsq.setText("修改");
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText("审核失败");
            labelTv.setSolid(Color.parseColor("#F7F7F7"));
            labelTv.setTextColor(Color.parseColor("#999999"));
            tvDpsq.setSolid(Color.parseColor("#E84A56"));
            tvDpsq.setTextColor(Color.parseColor("#FFFFFF"));
            memoTv.setText("审核失败原因");
            memoTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_tips, 0, 0, 0);
        }

        // The bond status picks the deposit button text: 0 gives "缴纳", 1 and 2 both give "去追加",
        // and any other value, such as -1, gives "立即加入".
        switch (shopRecordStatusBean.getBondStatus()) {
            case 0:
                tvCxjh.setText("缴纳");
                break;
            case 1:
            case 2:
                tvCxjh.setText("去追加");
                break;
            default:
                tvCxjh.setText("立即加入");
                break;
        }
    }


    /**
     * Every handler uses throttleFirst, so further taps within one second of the first are
     * dropped.
     */
    public void setOnClick() {
        RxView.clicks(tvDpsq)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(o -> {
                    // A null login bean sends the user to the login screen before any status
                    // check.
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // When no status has loaded yet, the handler repeats the request and shows a
                    // message instead of navigating.
                    if (shopRecordStatusBean == null) {
                        mPresenter.getShopRecordStatus();
                        showMessage("数据异常,稍后再试");
                        return;
                    }
                    // While the audit code is 1, a tap does nothing.
                    if (shopRecordStatusBean.getIsAudit() == 1) return;
                    Intent intent = new Intent(mContext, StoreApplyActivity.class);
                    // For audit codes 2 and 3 the form gets the "bool" extra set to true; for
                    // other codes the extra is not added.
                    if (shopRecordStatusBean.getIsAudit() == 3 || shopRecordStatusBean.getIsAudit() == 2) {
                        intent.putExtra("bool", true);
                    }
                    intent.putExtra("type", "0");
                    launchActivity(intent);
                });
        RxView.clicks(tvCxjh)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(o -> {
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    if (shopRecordStatusBean == null) {
                        mPresenter.getShopRecordStatus();
                        showMessage("数据异常,稍后再试");
                        return;
                    }
                    // The deposit screen opens only when the audit code is 2; codes 0, 1 and 3
                    // just show a message.
                    if (shopRecordStatusBean.getIsAudit() == 2) {
                        launchActivity(new Intent(mContext, EarnestMoneyActivity.class));
                    } else {
                        showMessage("未完成店铺认证和店铺申请");
                    }
                });
        RxView.clicks(vContract)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(o -> {
                    // Dials AppConstant.CustomPhone with no login or status check.
                    CommonUtils.callPhone(mContext, AppConstant.CustomPhone);
                });
        RxView.clicks(iv_tipe)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(o -> {
                    AdActivity.openAd(mContext, 3, false);
                });
        //memo_tv
        RxView.clicks(memoTv)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(o -> {
                    // Acts only for audit code 3; when the remarks are empty, the detail screen
                    // shows "无" instead.
                    if (shopRecordStatusBean != null && shopRecordStatusBean.getIsAudit() == 3) {
                        Intent intent = new Intent(mContext, DetailShowActivityActivity.class);
                        intent.putExtra("str", StringUtil.isEmpty(shopRecordStatusBean.getRemarks()) ? "无" : shopRecordStatusBean.getRemarks());
                        intent.putExtra("title", "审核失败原因");
                        launchActivity(intent);
                    }
                });
    }
}
