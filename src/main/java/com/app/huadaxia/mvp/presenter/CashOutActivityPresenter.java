/*
 * Loads the cash-out screen's data and submits a withdrawal. Each public method starts one model
 * request on the IO scheduler, switches to the main thread and passes the whole response to a
 * matching view callback. A response whose isSuccess is false first shows its msg as a message and
 * is still passed on, so the view decides what to render. Thrown errors go to the injected
 * RxErrorHandler through ErrorHandleSubscriber, and no view callback runs for them. The four
 * requests are independent: none reads state left by another, so they may be called in any order.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.ServiceChargeBean;
import com.app.huadaxia.bean.UserInfoBean;
import com.app.huadaxia.mvp.contract.CashOutActivityContract;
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
public class CashOutActivityPresenter extends BasePresenter<CashOutActivityContract.Model, CashOutActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The base class receives these two and exposes them as mModel and mRootView, which every
     * request method below uses.
     */
    @Inject
    public CashOutActivityPresenter(CashOutActivityContract.Model model, CashOutActivityContract.View rootView) {
        super(model, rootView);
    }

    //提现手续费配置
    public void getServiceCharge() {
        // The fee configuration reaches cbServiceCharge whether or not it succeeded, so the view
        // must check isSuccess before reading data.
        mModel.getServiceCharge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ServiceChargeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ServiceChargeBean> response) {
                        // String.valueOf turns a null msg into the text "null" instead of
                        // throwing, so a message is shown even when the server sends none.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbServiceCharge(response);
                    }
                });
    }

    //支付宝绑定信息
    public void getUserInfo() {
        // The user info is passed on in the same way, so the view reads the binding details from
        // data only after checking isSuccess itself.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbUserInfoData(response);
                    }
                });
    }

    //可用余额
    public void getAvailableBalance() {
        // The balance arrives as a plain String inside the response; no parsing or number check is
        // done here.
        mModel.getAvailableBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataAvailableBalance(response);
                    }
                });
    }

    //提现；失败也回调，界面按 msg 跳转设置交易密码或绑定支付宝
    public void cashOut(String money, String payPwd) {
        // money and payPwd go to the model unchanged, with no checks here, so the amount format
        // and an empty password must be handled before calling.
        mModel.cashOut(money, payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataBase(response);
                    }
                });
    }
}
