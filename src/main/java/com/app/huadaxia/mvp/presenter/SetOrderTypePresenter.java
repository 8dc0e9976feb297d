/*
 * Saves the order type chosen on the screen and reports the outcome. The request runs on the IO
 * scheduler and delivers on the main thread. A failed reply shows the server message and is still
 * forwarded to saveResult, while a transport error goes only to the injected RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.SetOrderTypeContract;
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
public class SetOrderTypePresenter extends BasePresenter<SetOrderTypeContract.Model, SetOrderTypeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SetOrderTypePresenter(SetOrderTypeContract.Model model, SetOrderTypeContract.View rootView) {
        super(model, rootView);
    }

    // 保存接单类型
    public void saveOrderType(String orderType) {
        // orderType is passed through unchanged; no allowed values are checked here.
        mModel.saveOrderType(orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Runs after any failure message, so the view shows the message before it
                        // reacts to the result.
                        mRootView.saveResult(response);
                    }
                });
    }
}
