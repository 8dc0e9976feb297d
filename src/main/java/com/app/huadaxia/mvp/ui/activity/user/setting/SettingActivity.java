/*
 * Drives the account settings screen: it fills the header from the cached user center data, wires
 * each row to a screen or action, and renders the presenter's replies. Taps go to SettingPresenter
 * (push toggle, logout, area refresh, overlay permission), which answers through the cb* and
 * callback methods of SettingContract.View. State is shared through static fields of
 * AppLifecyclesImpl and the XCache keys "WINDOW_STATUS", "USER_INFO" and "AREA_INFO". initData
 * attaches the listeners once after the layout from initView is bound, and onResume asks for user
 * info again each time the screen returns to the front.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.app.huadaxia.R;
import com.app.huadaxia.app.Variable;
import com.app.huadaxia.bean.UserInfoBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.di.component.DaggerSettingComponent;
import com.app.huadaxia.mvp.contract.SettingContract;
import com.app.huadaxia.mvp.presenter.SettingPresenter;
import com.app.huadaxia.mvp.ui.activity.AboutActivity;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.BindAliPayActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.UnBindAliPayActivity;
import com.app.huadaxia.service.VoiceService;
import com.github.iielse.switchbutton.SwitchView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.app.AreaData;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.DataCleanManagerUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.solnevel.xlibs.util.SystemUtil;
import com.lxj.xpopup.XPopup;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import timber.log.Timber;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.vEditUserInfo) View vEditUserInfo;
    @BindView(R.id.vCxjh) View vCxjh;
    @BindView(R.id.vShopLevel) View vShopLevel;
    @BindView(R.id.v_gl_store) View v_gl_store;
    @BindView(R.id.vBtn) View vBtn;
    @BindView(R.id.vSetLoginPwd) View vSetLoginPwd;
    @BindView(R.id.vSetPrinter) View vSetPrinter;
    @BindView(R.id.vSetPayPwd) View vSetPayPwd;
    @BindView(R.id.mSwitchView) SwitchView mSwitchView;
    @BindView(R.id.vAbout) View vAbout;
    @BindView(R.id.tvVersionName) TextView tvVersionName;
    @BindView(R.id.tvUserName) TextView tvUserName;
    @BindView(R.id.tvMemberName) TextView tvMemberName;
    @BindView(R.id.tvShopLevel) TextView tvShopLevel;
    @BindView(R.id.tvVerify) TextView tvVerify;
    @BindView(R.id.tvBondAliPay) TextView tvBondAliPay;
    @BindView(R.id.ivUserPic) ImageView ivUserPic;
    @BindView(R.id.vAlipay) View vAlipay;
    @BindView(R.id.switchWindow) SwitchView switchWindow;
    @BindView(R.id.vShopCard) View vShopCard;
    @BindView(R.id.text_view) TextView text_view;
    @BindView(R.id.vClearCache) View vClearCache;
    @BindView(R.id.tvCacheSize) TextView tvCacheSize;
    @BindView(R.id.vDiagnosisApp) View vDiagnosisApp;
    @BindView(R.id.vSetBond) View vSetBond;
    @BindView(R.id.vSetCancellation) View vSetCancellation;
    @BindView(R.id.vSetLoginPhone) View vSetLoginPhone;

    /**
     * Whether an Alipay account is bound, copied from the last successful cbUserInfoData; the
     * vAlipay row reads it to pick the unbind or bind screen, and it stays false until the first
     * reply arrives.
     */
    private boolean isBond = false;
    /**
     * Created lazily by showProgressDialog and reused by every later call, so this screen holds at
     * most one spinner dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Request code passed to the presenter's overlay permission request and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Sets a white status bar with dark icons before returning the layout id to inflate.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_setting;
    }

    /**
     * Runs after the layout is bound: listeners are attached first, then the switches and header
     * are filled from state already in memory, before any network reply.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //设置按钮
        setOnClick();
        //染色悬浮窗按钮
        switchWindow.setOpened(AppLifecyclesImpl.windowStatus.isShow());

        //开关按钮
        mSwitchView.setOnClickListener(v -> {
            // Sends the switch's current state; if the server rejects it, cbDataPushMsg turns the
            // switch back.
            mPresenter.editPushMsg(mSwitchView.isOpened());
        });
        //应用版本
        tvVersionName.setText(String.format("%s", SystemUtil.getAppVersionName(this)));
        // 头像显示
        if (AppLifecyclesImpl.userCenterBean != null) {
            // The header comes from the cached userCenterBean; when it is null this block is
            // skipped and the views keep their inflated content until cbUserInfoData loads the
            // avatar.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder().url(StringUtils.checkImageUrl(AppLifecyclesImpl.userCenterBean.getHeadImgUrl())).imageView(ivUserPic).build());
            // Without a shop name the user name becomes the title and the second line and
            // text_view are hidden; with one, the shop name is the title and the user name moves
            // to the second line.
            if (StringUtil.isEmpty(AppLifecyclesImpl.userCenterBean.getShopName())) {
                tvUserName.setText(AppLifecyclesImpl.userCenterBean.getUsername());
                tvMemberName.setVisibility(View.GONE);
                text_view.setVisibility(View.GONE);
            } else {
                tvUserName.setText(AppLifecyclesImpl.userCenterBean.getShopName());
                tvMemberName.setVisibility(View.VISIBLE);
                tvMemberName.setText(AppLifecyclesImpl.userCenterBean.getUsername());
            }
        }
        //获取缓存大小
        if (DataCleanManagerUtils.getTotalCacheSize(mContext).indexOf("KB") != -1) {
            // Any size reported in kilobytes is shown as 0KB: for example 512KB displays as 0KB,
            // while 3.2MB is shown as returned.
            tvCacheSize.setText("0KB");
        } else {
            tvCacheSize.setText(DataCleanManagerUtils.getTotalCacheSize(mContext));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in the screens opened from here show when the user
        // comes back; the reply lands in cbUserInfoData.
        mPresenter.getUserInfo();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay permission request is handled, and only on API 23 and up where
        // Settings.canDrawOverlays exists; success starts the floating window through
        // switchWindow(true), failure shows a message and leaves the switch as it is here.
        if (requestCode == REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showMessage("授权失败");
            } else {
                switchWindow(true);
            }
        }
    }

    //设置点击事件
    public void setOnClick() {
        //悬浮窗设置
        switchWindow.setOnClickListener(v -> {
            // An opened switch asks the presenter for overlay permission and waits for
            // onActivityResult; a closed one stops the window service at once and saves the hidden
            // status in XCache.
            if (switchWindow.isOpened()) {
                mPresenter.requestPermission(this, REQUEST_CODE);
            } else {
                stopService(AppLifecyclesImpl.windowServiceIntent);
                AppLifecyclesImpl.windowStatus.setShow(false);
                XCache.get(mContext).put("WINDOW_STATUS", AppLifecyclesImpl.windowStatus);
            }
        });
        //应用诊断
        RxView.clicks(vDiagnosisApp)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, DiagnosisAppActivity.class)));
        //清除缓存
        RxView.clicks(vClearCache)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm("提示", "确定清除缓存吗？", "取消", "确定",
                                () -> {
                                    // Runs on confirm: the spinner stays up while the cache is
                                    // cleared and the area version is requested again, so the
                                    // province data is fetched anew after clearing.
                                    showProgressDialog(this, "缓存清理中");
                                    CommonUtils.clearCache(mContext);
                                    //缓存清除后重新获取省市区
                                    mPresenter.getAreaVersion();
                                    // After a fixed 2000 ms delay, not when clearing ends, the
                                    // size label is reset to 0KB, a success toast is shown and the
                                    // spinner is dismissed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The field is null once the view bindings are
                                            // cleared, so a delay ending after that skips all
                                            // three steps, the dialog dismissal included.
                                            if (tvCacheSize != null) {
                                                tvCacheSize.setText("0KB");
                                                com.hjq.toast.ToastUtils.show("操作成功");
                                                dismissProgressDialog();
                                            }
                                        }
                                    }, 2000);
                                }, null, false)
                        .show());
        //门店管理
        RxView.clicks(v_gl_store)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, StoreMannageActivity.class)));
        //店铺备案状态
        RxView.clicks(vCxjh)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, ShopRecordStatusActivity.class)));
        //修改个人信息
        RxView.clicks(vEditUserInfo)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, UserInfoSetActivity.class)));
        //退出登录
        RxView.clicks(vBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "确定退出登录吗？", "取消", "确定",
                                () -> {
                                    // Logs the current client id and sends it with the logout
                                    // request, then closes the socket at once without waiting for
                                    // the reply; local cleanup happens in logoutCallBack.
                                    Timber.i("当前CID:%s", Variable.Cid);
                                    mPresenter.logout(Variable.Cid);
                                    VoiceService.offSocket();
                                }, null, false)
                        .show());
        //设置交易密码
        RxView.clicks(vSetPayPwd)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Both password rows open the same screen; the "bool" extra is true here and
                    // false for the login password row below.
                    Intent intent = new Intent(mContext, SetLoginPayPwdActivity.class);
                    intent.putExtra("bool", true);
                    launchActivity(intent);
                });
        //设置登录密码
        RxView.clicks(vSetLoginPwd)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, SetLoginPayPwdActivity.class);
                    intent.putExtra("bool", false);
                    launchActivity(intent);
                });
        //修改打印机设置
        RxView.clicks(vSetPrinter)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, PrinterSetActivity.class)));
        //关于按钮
        RxView.clicks(vAbout)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, AboutActivity.class)));

        //支付宝绑定/解绑
        RxView.clicks(vAlipay)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Chooses by the isBond field, which is false until user info has loaded, so
                    // early taps open the bind screen.
                    if (isBond) {
                        launchActivity(new Intent(mContext, UnBindAliPayActivity.class));
                    } else {
                        launchActivity(new Intent(mContext, BindAliPayActivity.class));
                    }
                });
        //进入商家保证金页面
        RxView.clicks(vSetBond)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, SetBondActivity.class)));
        //进入账户注销页面
        RxView.clicks(vSetCancellation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, CancelAccountActivity.class)));
        //进入更换登录手机号页面
        RxView.clicks(vSetLoginPhone)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, SetLoginPhoneActivity.class)));
    }

    //更新用户信息
    @Override
    public void cbUserInfoData(BaseResponse<UserInfoBean> data) {
        // A failed request updates nothing, so the views keep their previous content.
        if (data.isSuccess()) {
            // isAudit selects the card: null or 3 hides it; 1 shows 审核中 as both the verify text
            // and the level; 0 shows the card with an empty level and hides the level row further
            // down; 2 shows the real-name state and builds the level text.
            if (data.getData().getIsAudit() == null || data.getData().getIsAudit() == 3) {
                vShopCard.setVisibility(View.GONE);
            } else {
                vShopCard.setVisibility(View.VISIBLE);
                String level = "";
                if (data.getData().getIsAudit() == 1) {
                    level = "审核中";
                    tvVerify.setText(level);
                } else {
                    tvVerify.setText(data.getData().getIsCertification() == 1 ? "已实名认证" : "未实名认证");
                }
                // Example: shopType 3, flowerLevel 2, cakeLevel 1 gives 精品鲜花店+大众蛋糕店; shopType 2
                // with cakeLevel 3 gives 高端蛋糕店 with no plus sign; a grade outside 1 to 3 drops
                // only the grade word.
                if (data.getData().getIsAudit() == 2) {
                    if (data.getData().getIsShop() == 1) {
                        if (data.getData().getShopType() == 1 || data.getData().getShopType() == 3) {
                            switch (data.getData().getFlowerLevel()) {
                                case 1:
                                    level += "大众";
                                    break;
                                case 2:
                                    level += "精品";
                                    break;
                                case 3:
                                    level += "高端";
                                    break;
                            }
                            level += "鲜花店";
                        }
                        if (data.getData().getShopType() == 2 || data.getData().getShopType() == 3) {
                            if (!StringUtil.isEmpty(level)) {
                                level += "+";
                            }
                            switch (data.getData().getCakeLevel()) {
                                case 1:
                                    level += "大众";
                                    break;
                                case 2:
                                    level += "精品";
                                    break;
                                case 3:
                                    level += "高端";
                                    break;
                            }
                            level += "蛋糕店";
                        }
                    }
                }
                tvShopLevel.setText(level);
            }
            // The local copy sets the label and is also stored in the field, so later Alipay row
            // taps see the newest value.
            boolean isBond = data.getData().getIsBond() == 1;
            this.isBond = isBond;
            tvBondAliPay.setText(isBond ? "已绑定" : "未绑定");
            mSwitchView.setOpened(data.getData().getIsPushNotice() == 1);
            // The store row shows only when the reply carries a shop name, and the level row hides
            // for a missing or zero audit state.
            v_gl_store.setVisibility(data.getData().getShopName() == null ? View.GONE : View.VISIBLE);
            vShopLevel.setVisibility(data.getData().getIsAudit() == null || data.getData().getIsAudit() == 0 ? View.GONE : View.VISIBLE);
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(StringUtils.checkImageUrl(data.getData().getHeadImgUrl()))
                    .placeholder(R.mipmap.ic_placeholder_fail_2)
                    .errorPic(R.mipmap.ic_placeholder_fail_2) //加载失败时的占位图
                    .imageView(ivUserPic).build());
            // Keeps the cached avatar URL in step, so the next initData header load shows the same
            // picture.
            if (AppLifecyclesImpl.userCenterBean != null) {
                AppLifecyclesImpl.userCenterBean.setHeadImgUrl(data.getData().getHeadImgUrl());
            }
        }
    }

    //开关店推送消息
    @Override
    public void cbDataPushMsg(BaseResponse data, boolean isOpen) {
        // On success, opening plays a bundled sound whose player is released by its completion
        // listener, and closing shows a message; on failure the switch is set back to the opposite
        // of what was asked.
        if (data.isSuccess()) {
            if (isOpen) {
                MediaPlayer player = MediaPlayer.create(mContext, R.raw.voice_open);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            } else {
                showMessage("关闭成功");
            }
        } else {
            mSwitchView.setOpened(!isOpen);
        }
    }

    //开启关闭悬浮窗
    @Override
    public void switchWindow(boolean status) {
        // false only clears the switch, since stopping the service on a user turn-off happens in
        // the switch listener; true starts the window service and saves the shown status under
        // WINDOW_STATUS.
        if (!status) {
            switchWindow.setOpened(false);
        } else {
            startService(AppLifecyclesImpl.windowServiceIntent);
            AppLifecyclesImpl.windowStatus.setShow(true);
            XCache.get(mContext).put("WINDOW_STATUS", AppLifecyclesImpl.windowStatus);
        }
    }

    @Override
    public void logoutCallBack
            (BaseResponse data) {
        // A failed logout changes nothing. On success the local cache, login data and stored
        // USER_INFO are dropped and the voice service is stopped before this screen closes and the
        // login screen opens.
        if (data.isSuccess()) {
            CommonUtils.clearCache(mContext);
            AppLifecyclesImpl.loginBean = null;
            XCache.get(mContext).remove("USER_INFO");
            Intent intent = new Intent(this, VoiceService.class);
            intent.setPackage(getPackageName());
            stopService(intent);
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void cbAreaVersion(Object data) {
        // An empty reply stops with a toast. The version arrives as a Double and is cut to a long;
        // area data is requested when nothing is cached or the server is newer, e.g. cached 5 and
        // server 6 fetches, server 5 does nothing.
        if (StringUtil.isEmpty(data.toString())) {
            ToastUtils.show("未能获取到省市区信息");
            return;
        }
        AreaData aData = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
        long version = ((Double) data).longValue();
        //没有历史数据直接从服务器要
        if (aData == null) {
            mPresenter.getAreaInfo(version);
        } else if (version > aData.getAreaVersion()) {
            //版本号比缓存中的新，更新缓存
            mPresenter.getAreaInfo(version);
        }
    }

    @Override
    public void cbAreaData(long version, List<ProvinceBean> data) throws JSONException {
        // A null or empty list leaves the cache as it is; otherwise the stored AreaData is reused
        // or created, its version and province list replaced, and written back under AREA_INFO.
        if (data == null || data.size() == 0) {
            ToastUtils.show("未能获取到省市区信息");
            return;
        }
        AreaData areaData = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
        if (areaData == null) {
            areaData = new AreaData();
        }
        areaData.setAreaVersion(version);
        areaData.setAreaInfoData(data);
        XCache.get(this).put("AREA_INFO", areaData);
        LogUtils.d(areaData);
    }

    /**
     * The context is used only when the dialog is first created; later calls just change the
     * message and show it again, and the user can never cancel it.
     */
    public void showProgressDialog(Context context, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Returns true only when a showing dialog was dismissed, false when none exists or it is
     * already hidden.
     */
    public Boolean dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;
        }
        return false;
    }
}
