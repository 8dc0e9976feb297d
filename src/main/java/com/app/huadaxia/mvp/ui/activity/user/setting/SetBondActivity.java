/*
 * Shows whether WeChat and Alipay are bound and lets the user bind or unbind each one. The
 * presenter delivers bond info to cbDataRes, which stores it and restyles both buttons, and the
 * click handlers branch on that stored copy. Alipay changes open a separate screen. WeChat binding
 * runs an authorization through WechatHelper: WechatAuthObserver forwards each state to
 * LoginHandler, which on success calls BondWx. cbWxRes refreshes the info after a WeChat bind or
 * unbind, and both initData and onResume request it too.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.BondInfoBean;
import com.app.huadaxia.di.component.DaggerSetBondComponent;
import com.app.huadaxia.mvp.contract.SetBondContract;
import com.app.huadaxia.mvp.presenter.SetBondPresenter;
import com.app.huadaxia.mvp.ui.activity.user.store.BindAliPayActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.UnBindAliPayActivity;
import com.app.huadaxia.wxutils.WechatHelper;
import com.app.huadaxia.wxutils.WechatInfoSpHelper;
import com.app.huadaxia.wxutils.observable.WechatObserver;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 设置绑定
 */
public class SetBondActivity extends BaseActivity<SetBondPresenter> implements SetBondContract.View {
    @BindView(R.id.vWxBond)
    TextView vWxBond;
    @BindView(R.id.vZfbBond)
    TextView vZfbBond;

    /**
     * Latest bond info from cbDataRes. Both click handlers read it to choose between binding and
     * unbinding, and ignore taps until it is set.
     */
    private BaseResponse<BondInfoBean> data;
    /**
     * One instance is kept so the very object added in auth() is the one removed by LoginHandler
     * and onDestroy.
     */
    private WechatAuthObserver mWechatAuthObserver = new WechatAuthObserver();
    /**
     * The handler holds the activity only through a weak reference; once the activity is
     * collected, handleMessage drops any pending message.
     */
    private LoginHandler mHandler = new LoginHandler(this);

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSetBondComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_bond_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        // onResume requests the same info, so coming back from the Alipay screens restyles the
        // buttons with fresh state.
        mPresenter.getBondInfo();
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


    public void setOnClick(){
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens only one screen.
        RxView.clicks(vZfbBond).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (data == null) {
                return;
            }
            // A flag of "1" means bound, which is the same test cbDataRes uses to show the unbind
            // label. Any other value leads to binding.
            if(data.getData().getZfbBond().equals("1")){
                launchActivity(new Intent(mContext, UnBindAliPayActivity.class));
            }else{
                launchActivity(new Intent(mContext, BindAliPayActivity.class));
            }
        });
        RxView.clicks(vWxBond).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (data == null) {
                return;
            }
            if(data.getData().getWxBond().equals("1")){
                // Unbinding WeChat needs no authorization; the presenter reports the outcome
                // through cbWxRes.
                mPresenter.unBundWx();
            }else{
                auth();
            }

        });
    }

    private void auth() {
        // The observer is registered before authorizing so the first state change reaches it. It
        // stays registered until LoginHandler sees 166 or 167, or until onDestroy.
        WechatHelper.getInstance().addWechatObserver(mWechatAuthObserver);
        WechatHelper.getInstance().authorizeByWechat();
    }

    static class LoginHandler extends Handler {
        private final WeakReference<SetBondActivity> mActivityRef;

        LoginHandler(SetBondActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SetBondActivity activity = mActivityRef.get();
            // A message that arrives after the activity is gone is ignored.
            if (activity == null) {
                return;
            }

            // 167: authorization failed, 166: authorization succeeded
            switch (msg.what) {
                case 167:
                    // The observer is removed before reacting, so later state changes no longer
                    // reach this screen. Any state other than these two codes leaves it
                    // registered.
                    WechatHelper.getInstance().removeWechatObserver(activity.mWechatAuthObserver);
                    activity.wechatAuthError();
                    break;
                case 166:
                    WechatHelper.getInstance().removeWechatObserver(activity.mWechatAuthObserver);
                    activity.wechatAuthSuccess();
                    break;
            }
        }
    }

    private void wechatAuthError() {
        showMessage("微信校验失败");
    }

    private void wechatAuthSuccess() {
        // Reads the openid and unionid from WechatInfoSpHelper at the moment of success and sends
        // both to the presenter; the result comes back in cbWxRes.
        mPresenter.BondWx(WechatInfoSpHelper.getWechatOpenid(),WechatInfoSpHelper.getWechatUnionid());
    }


    private class WechatAuthObserver extends WechatObserver {
        @Override
        public void handleStateChange(int state) {
            // The state code becomes the message's what unchanged, so the handler's switch sees
            // the same values. The handler then processes it on the looper it was created with.
            mHandler.sendEmptyMessage(state);
        }
    }

    @Override
    public void cbDataRes(BaseResponse<BondInfoBean> data) {
        // Stored before restyling; from this point taps on either button are acted on instead of
        // ignored.
        this.data = data;
        // Bound ("1") gives a gray unbind label; any other value gives a red bind label. The
        // Alipay block below applies the same rule.
        if(data.getData().getWxBond().equals("1")){
            vWxBond.setText("解除绑定");
            vWxBond.setTextColor(getResources().getColor(R.color.c929295));
            vWxBond.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corners10));
        }else{
            vWxBond.setText("绑定");
            vWxBond.setTextColor(getResources().getColor(R.color.white));
            vWxBond.setBackground(getResources().getDrawable(R.drawable.shape_bg_red_corners10));
        }
        if(data.getData().getZfbBond().equals("1")){
            vZfbBond.setText("解除绑定");
            vZfbBond.setTextColor(getResources().getColor(R.color.c929295));
            vZfbBond.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corners10));
        }else{
            vZfbBond.setText("绑定");
            vZfbBond.setTextColor(getResources().getColor(R.color.white));
            vZfbBond.setBackground(getResources().getDrawable(R.drawable.shape_bg_red_corners10));
        }
    }

    @Override
    public void cbWxRes(boolean res) {
        // Only success re-fetches bond info, which flips the button styles through cbDataRes; on
        // failure the buttons keep their old state.
        if(res){
            mPresenter.getBondInfo();
            showMessage("成功");
        }else{
            showMessage("失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers an authorization that never reported 166 or 167, so WechatHelper stops holding
        // this activity's observer.
        WechatHelper.getInstance().removeWechatObserver(mWechatAuthObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including after BindAliPayActivity or UnBindAliPayActivity
        // closes.
        mPresenter.getBondInfo();
    }
}
