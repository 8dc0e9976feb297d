/*
 * Loads the account's WeChat and Alipay binding state and binds or unbinds WeChat, relaying
 * results to the view on the main thread. The binding info reaches the view only on success. Both
 * WeChat calls report just a success flag through the same cbWxRes callback, so that callback
 * alone does not say whether a bind or an unbind finished. Transport errors are handled only by
 * the injected RxErrorHandler and cause no view callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.BondInfoBean;
import com.app.huadaxia.mvp.contract.SetBondContract;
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
public class SetBondPresenter extends BasePresenter<SetBondContract.Model, SetBondContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SetBondPresenter(SetBondContract.Model model, SetBondContract.View rootView) {
        super(model, rootView);
    }

    //微信、支付宝绑定信息
    public void getBondInfo() {
        mModel.getBondInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BondInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BondInfoBean> response) {
                        // On failure the view gets only the message and cbDataRes is skipped, so
                        // it keeps whatever binding state it already showed.
                        if (response.isSuccess()) mRootView.cbDataRes(response);
                        else mRootView.showMessage(String.valueOf(response.getMsg()));
                    }
                });
    }

    //绑定微信
    public void BondWx(String openId, String unionId) {
        // openId and unionId are sent as given; no null or empty check happens here.
        mModel.BondWx(openId, unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Called for both outcomes, after any failure message, so the view can
                        // refresh its WeChat row either way.
                        mRootView.cbWxRes(response.isSuccess());
                    }
                });
    }

    //解绑微信
    public void unBundWx() {
        mModel.unBundWx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Shares cbWxRes with BondWx; here a true value means the unbind
                        // succeeded.
                        mRootView.cbWxRes(response.isSuccess());
                    }
                });
    }
}
