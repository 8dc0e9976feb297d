/*
 * Loads the Alipay account bound to the user and unbinds it. Both calls run on the io scheduler
 * and come back on the main thread. They show the server message when the response reports
 * failure, then forward the response to the view either way, so the view must check isSuccess()
 * itself. Errors without a response go to RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.AlipayAuthBean;
import com.app.huadaxia.mvp.contract.UnBindAliPayContract;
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
public class UnBindAliPayPresenter extends BasePresenter<UnBindAliPayContract.Model, UnBindAliPayContract.View> {
    /**
     * Receives the onError failures of both subscriptions, which never reach cbLoadAliInfo or
     * cbUnbind.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public UnBindAliPayPresenter(UnBindAliPayContract.Model model, UnBindAliPayContract.View rootView) {
        super(model, rootView);
    }

    // 已绑定的支付宝信息
    public void getAliInfo() {
        mModel.getAliInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AlipayAuthBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AlipayAuthBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // cbLoadAliInfo receives failed responses as well, so it cannot assume
                        // getData() holds an account.
                        mRootView.cbLoadAliInfo(response);
                    }
                });
    }

    // 解绑支付宝
    public void unbindAlipay() {
        mModel.unbindAlipay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Unbinding sends no arguments from here, so cbUnbind learns success or
                        // failure only from the response it gets.
                        mRootView.cbUnbind(response);
                    }
                });
    }
}
