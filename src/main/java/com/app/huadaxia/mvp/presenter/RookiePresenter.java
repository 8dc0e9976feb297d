/*
 * Fetches the shop record status for the rookie screen. The request runs on io, returns on the
 * main thread and shows the server message on failure. setShopRecordStatus receives the full
 * response either way, so the view checks isSuccess before reading the bean.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.mvp.contract.RookieContract;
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
public class RookiePresenter extends BasePresenter<RookieContract.Model, RookieContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RookiePresenter(RookieContract.Model model, RookieContract.View rootView) {
        super(model, rootView);
    }

    public void getShopRecordStatus() {
        // Transport errors stop in the error handler and setShopRecordStatus is not called, so no
        // callback reaches the view in that case.
        mModel.getShopRecordStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopRecordStatusBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopRecordStatusBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setShopRecordStatus(response);
                    }
                });
    }
}
