/*
 * Handles the earnest money (deposit) screen: reading the required level, paying it from the
 * balance or through the payment order string, and moving it back to the balance. Each request
 * runs on the IO scheduler and calls back on the main thread. The result callbacks differ on
 * purpose: the level goes only to a success callback, and the balance operations go to the shared
 * cbaddBond callback. That callback also receives one exact failure message so the view can open
 * password setup. Thrown errors go to RxErrorHandler without a view callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.AliPayBean;
import com.app.huadaxia.bean.EarnestMoneyLevelBean;
import com.app.huadaxia.mvp.contract.EarnestMoneyAddContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EarnestMoneyAddPresenter extends BasePresenter<EarnestMoneyAddContract.Model, EarnestMoneyAddContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EarnestMoneyAddPresenter(EarnestMoneyAddContract.Model model, EarnestMoneyAddContract.View rootView) {
        super(model, rootView);
    }

    //店铺需缴纳的保证金；界面直接读 data，只在成功时交给它
    public void getEarnestMoneyLevel() {
        mModel.getEarnestMoneyLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EarnestMoneyLevelBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EarnestMoneyLevelBean> response) {
                        // Only a successful response is passed on, because the view reads data
                        // directly; a failure ends with the message alone.
                        if (response.isSuccess()) mRootView.cbDataEarnestMoneyLevel(response);
                        else mRootView.showMessage(String.valueOf(response.getMsg()));
                    }
                });
    }

    //余额缴纳保证金；失败只提示，除了要先设置交易密码，界面据此转去设置
    public void addBond(String money, String payPwd) {
        mModel.addBond(money, payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Three cases: success gives the callback without a message; a msg equal
                        // to the payment-password prompt gives a message and the callback; any
                        // other failure gives only the message. The equals check is exact, so
                        // different wording skips the callback.
                        if (response.isSuccess() || "请设置支付密码".equals(response.getMsg())) mRootView.cbaddBond(response);
                    }
                });
    }

    //支付宝缴纳保证金：成功时把订单串交给界面
    public void addBondByAliPay(String money) {
        mModel.addBondByAliPay(money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AliPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AliPayBean> response) {
                        // Both checks keep a success with null data from throwing; that case only
                        // shows msg.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.cbDataAliPay(response.getData().getOrderString());
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }

    //保证金转回余额；结果同缴纳一样处理
    public void getBondToBalance(String money, String payPwd) {
        // money and payPwd are passed on unchanged; amount and password checks must happen before
        // calling.
        mModel.getBondToBalance(money, payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // This uses the same rule as addBond and the same cbaddBond callback, so
                        // the callback alone does not tell the view which operation answered.
                        if (response.isSuccess() || "请设置支付密码".equals(response.getMsg())) mRootView.cbaddBond(response);
                    }
                });
    }
}
