/*
 * Handles account cancellation and logout for the cancel-account screen. Both requests subscribe
 * on IO and observe on the main thread, show the server message when the reply is unsuccessful,
 * and then notify the view. Cancellation reports only a boolean, while logout forwards the full
 * response. Thrown errors go to the injected RxErrorHandler in both cases.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.CancelAccountContract;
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
public class CancelAccountPresenter extends BasePresenter<CancelAccountContract.Model, CancelAccountContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CancelAccountPresenter(CancelAccountContract.Model model, CancelAccountContract.View rootView) {
        super(model, rootView);
    }

    //注销账号；失败时提示原因
    public void CancelAccount() {
        mModel.CancelAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The view gets only isSuccess, e.g. false after a rejected cancellation,
                        // so any data in the reply is not passed on. A thrown error triggers no
                        // callback at all.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataRes(response.isSuccess());
                    }
                });
    }

    //退出登录
    public void logout(String cid) {
        // cid is passed straight to the model with no checks.
        mModel.logout(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // logoutCallBack receives the response on both outcomes, after the message
                        // is shown when the reply failed.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.logoutCallBack(response);
                    }
                });
    }
}
