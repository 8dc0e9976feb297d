/*
 * Drives a shop onboarding screen whose buttons change with the login state and with the shop's
 * audit and bond status. onResume asks the presenter for that status whenever a login exists. The
 * presenter answers through setShopRecordStatus, which keeps the bean and restyles the buttons in
 * setBtnUI. Each click handler is throttled and reads three pieces of state: the stored status
 * bean, AppLifecyclesImpl.loginBean and the LoginBean cached under "USER_INFO". From these it
 * picks the login page, a target page, an error message or a confirm dialog. setSpan is called
 * once from initData and only decorates the intro text.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.di.component.DaggerRookieComponent;
import com.app.huadaxia.mvp.contract.RookieContract;
import com.app.huadaxia.mvp.presenter.RookiePresenter;
import com.app.huadaxia.mvp.ui.activity.DetailShowActivityActivity;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.user.EarnestMoneyActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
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
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RookieActivity extends BaseActivity<RookiePresenter> implements RookieContract.View {
    @BindView(R.id.tvDpsq)
    SuperTextView tvDpsq;
    @BindView(R.id.label_tv)
    SuperTextView labelTv;
    @BindView(R.id.memo_tv)
    TextView memoTv;
    @BindView(R.id.vInput)
    SuperTextView vInput;
    @BindView(R.id.vJoin)
    SuperTextView tvCxjh;
    @BindView(R.id.vInvite)
    View vInvite;
    @BindView(R.id.book_of_cheats)
    TextView book_of_cheats;

    /**
     * Holds the latest audit and bond status from the server. It stays null until the first
     * successful response, and the click handlers read null as "not loaded yet".
     */
    private ShopRecordStatusBean shopRecordStatusBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter, which onResume and the click handlers call.
        DaggerRookieComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // A white status bar with dark icons, so the icons stay visible on the white background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_rookie;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSpan();
        setOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on every resume refreshes the labels after the user returns from the apply
        // or payment pages. Without a login nothing is requested, and the previous bean, possibly
        // null, stays.
        if (AppLifecyclesImpl.loginBean != null) {
            mPresenter.getShopRecordStatus();
        }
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
        // A null message throws here rather than reaching the snackbar.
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

    /**
     * 页面事件
     */
    public void setOnClick() {
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap cannot open the same page twice. The memo line only reacts when the audit failed
        // (isAudit 3): it opens the remarks as the failure reason, or "无" when the remarks are
        // empty.
        RxView.clicks(memoTv).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(o -> {
                    if (null == shopRecordStatusBean) return;
                    if (shopRecordStatusBean.getIsAudit() == 3) {
                        Intent intent = new Intent(mContext, DetailShowActivityActivity.class);
                        intent.putExtra("str", StringUtil.isEmpty(shopRecordStatusBean.getRemarks()) ? "无" : shopRecordStatusBean.getRemarks());
                        intent.putExtra("title", "审核失败原因");
                        launchActivity(intent);
                    }
                });
        RxView.clicks(tvDpsq).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(o -> {
                    // Logged-out users are sent to login first; this handler checks the in-memory
                    // loginBean, not the cache.
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // A missing bean means the request failed or has not returned yet, so the
                    // request is sent again and the user is asked to retry.
                    if (null == shopRecordStatusBean) {
                        mPresenter.getShopRecordStatus();
                        showMessage("数据异常,稍后再试");
                        return;
                    }
                    // isAudit 1 is the under-review state, where the button reads 修改 in grey and
                    // taps do nothing.
                    if (shopRecordStatusBean.getIsAudit() == 1) return;
                    Intent intent = new Intent(mContext, StoreApplyActivity.class);
                    // Statuses 2 and 3, the states labelled done and failed, add the "bool" extra.
                    // A shop with any other status, such as 0, opens the form without it.
                    if (shopRecordStatusBean.getIsAudit() == 3 || shopRecordStatusBean.getIsAudit() == 2) {
                        intent.putExtra("bool", true);
                    }
                    intent.putExtra("type", "0");
                    launchActivity(intent);
                });
        RxView.clicks(tvCxjh).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(o -> {

                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // Shop identity comes from the cached "USER_INFO" object rather than from
                    // AppLifecyclesImpl.loginBean.
                    LoginBean loginBean = (LoginBean) XCache.get(mContext).getAsObject("USER_INFO");
                    if (loginBean.getIsShop() == 1) {
                        if (shopRecordStatusBean == null) {
                            mPresenter.getShopRecordStatus();
                            showMessage("数据异常,稍后再试");
                            return;
                        }
                        // Only audit status 2 opens EarnestMoneyActivity; statuses 0, 1 and 3 show
                        // the unfinished-application message instead.
                        if (shopRecordStatusBean.getIsAudit() == 2) {
                            launchActivity(new Intent(mContext, EarnestMoneyActivity.class));
                        } else {
                            showMessage("未完成店铺认证和店铺申请");
                        }
                    } else {
                        // Non-shop users get a confirm dialog whose confirm action opens
                        // ShopRecordStatusActivity. Cancel has no listener and just closes the
                        // dialog, and isDestroyOnDismiss drops the popup afterwards.
                        new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                                .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定", () ->
                                        launchActivity(new Intent(mContext, ShopRecordStatusActivity.class)), null, false).show();

                    }


                });

        // vInput and vInvite follow the same pattern. Shop users (isShop 1) go straight to their
        // page without any audit check, and other users see the same open-a-shop dialog.
        RxView.clicks(vInput).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(o -> {
                    LoginBean loginBean = (LoginBean) XCache.get(mContext).getAsObject("USER_INFO");
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    if (loginBean.getIsShop() == 1) {
                        launchActivity(new Intent(mContext, StoreMannageActivity.class));
                    } else {
                        new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                                .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定", () ->
                                        launchActivity(new Intent(mContext, ShopRecordStatusActivity.class)), null, false).show();

                    }
                });

        RxView.clicks(vInvite).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(o -> {
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        LoginBean loginBean = (LoginBean) XCache.get(mContext).getAsObject("USER_INFO");
                        if (loginBean.getIsShop() == 1) {
                            launchActivity(new Intent(mContext, InvitePlaceOrderActivity.class));
                        } else {
                            new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                                    .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定", () ->
                                            launchActivity(new Intent(mContext, ShopRecordStatusActivity.class)), null, false).show();

                        }

                    }
                });
    }

    /**
     * 文本图文混排
     */
    private void setSpan() {
        // The leading ★ is a placeholder character that the loop below covers with an image.
        String str = "★ 帮您快速掌握“花大侠”使用技巧，接收到更多的鲜花订单，利用“花大侠”赚取财富。请按照以下提示完成“花店晋级”之路。99.6%的花店，通过完成以下阶段，每月多接数十到数百笔订单。";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        Pattern pattern = Pattern.compile("★");
        Matcher matcher = pattern.matcher(str);
        // Every ★ in the text gets an ImageSpan over [start, end). Here the only one sits at index
        // 0, so the span covers 0 to 1. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
        // of the span.
        while (matcher.find()) {
            stringBuilder.setSpan(new ImageSpan(this, R.mipmap.book_of_cheats), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        book_of_cheats.setText(stringBuilder);
    }

    @Override
    public void setShopRecordStatus(BaseResponse<ShopRecordStatusBean> baseResponse) {
        // A failed response keeps the previous bean and leaves the buttons as they were.
        if (baseResponse.isSuccess()) {
            shopRecordStatusBean = baseResponse.getData();
            setBtnUI();
        }
    }

    private void setBtnUI() {
        // Resets every view to the default (apply button, hidden label, plain memo text, no icon)
        // before the status branches run. That way a move from one status to another, e.g. 3 to 1,
        // leaves no stale failure text or tip icon behind.
        if (null == shopRecordStatusBean) return;
        tvDpsq.setText("立即申请");
        tvDpsq.setSolid(Color.parseColor("#E84A56"));
        tvDpsq.setTextColor(Color.parseColor("#FFFFFF"));
        labelTv.setVisibility(View.GONE);
        memoTv.setText("完成认证可提高店铺信誉度和排名");
        memoTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (shopRecordStatusBean.getIsAudit() == 1) {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText("审核中");
            labelTv.setSolid(Color.parseColor("#99E84A56"));
            labelTv.setTextColor(Color.parseColor("#FFFFFF"));
            tvDpsq.setText("修改");
            tvDpsq.setSolid(Color.parseColor("#F7F7F7"));
            tvDpsq.setTextColor(Color.parseColor("#B3B3B3"));
        }
        if (shopRecordStatusBean.getIsAudit() == 2) {
            tvDpsq.setText("修改");
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText("已完成");
            labelTv.setSolid(Color.parseColor("#F7F7F7"));
            labelTv.setTextColor(Color.parseColor("#999999"));
            tvDpsq.setSolid(Color.parseColor("#E84A56"));
            tvDpsq.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // Failure is the only state that swaps the memo text for the failure prompt with a tip
        // icon, and that state is what makes the memo click handler act.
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
        // Bond text is independent of audit status: 0 gives 未缴纳, 1 and 2 give 去追加, and any other
        // value, e.g. 3 or -1, falls to 立即加入.
        switch (shopRecordStatusBean.getBondStatus()) {
            case 0:
                tvCxjh.setText("未缴纳");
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
}
