/*
 * Reads a store's info and saves changes to its name or area and to its description. getStoreInfo
 * passes the full response to setStoreInfoData after showing any failure message. Both update
 * methods feed their model observable into baseRes, which applies the same threading and reports
 * each server response through cbDataBase. The view therefore handles either save result in one
 * callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.StoreInfoBean;
import com.app.huadaxia.mvp.contract.StoreMannageContract;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class StoreMannagePresenter extends BasePresenter<StoreMannageContract.Model, StoreMannageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StoreMannagePresenter(StoreMannageContract.Model model, StoreMannageContract.View rootView) {
        super(model, rootView);
    }

    //店铺信息
    public void getStoreInfo() {
        mModel.getStoreInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StoreInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StoreInfoBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setStoreInfoData(response);
                    }
                });
    }

    //修改店铺名称
    public void updateShopIndexNameOrArea(StoreMannageActivity.UpdateShopParam param) {
        // UpdateShopParam carries the fields to change, and this method only forwards it to the
        // model.
        baseRes(mModel.updateShopIndexNameOrArea(param));
    }

    //修改店铺简介
    public void updateShopExplain(String shopExplain) {
        baseRes(mModel.updateShopExplain(shopExplain));
    }

    /**
     * With the raw BaseResponse type, no payload is read here: only isSuccess and getMsg are used
     * before the whole response goes to cbDataBase.
     */
    @SuppressWarnings("unchecked")
    private void baseRes(Observable<BaseResponse> observable) {
        // Observing on the main thread is required because showMessage and cbDataBase update the
        // UI. Transport errors stop at RxErrorHandler and never reach cbDataBase.
        observable.subscribeOn(Schedulers.io())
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
