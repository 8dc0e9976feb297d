/*
 * Fetches the choices for a store's delivery range and push frequency, and saves the values the
 * user picks. Each getter forwards its whole response to a dedicated view callback after showing
 * any failure message. setDistance and setPushCount both go through baseRes, so both save results
 * arrive through the same cbDataBase callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.StorePushCountBean;
import com.app.huadaxia.bean.StoreSendAreaBean;
import com.app.huadaxia.mvp.contract.StoreMannageSetAreaAndPushContract;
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
public class StoreMannageSetAreaAndPushPresenter extends BasePresenter<StoreMannageSetAreaAndPushContract.Model, StoreMannageSetAreaAndPushContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StoreMannageSetAreaAndPushPresenter(StoreMannageSetAreaAndPushContract.Model model, StoreMannageSetAreaAndPushContract.View rootView) {
        super(model, rootView);
    }

    //配送范围选项
    public void getSendArea() {
        mModel.getSendArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StoreSendAreaBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StoreSendAreaBean> response) {
                        // The response is forwarded even on failure, so cbStoreSendAreaData has to
                        // check isSuccess itself.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbStoreSendAreaData(response);
                    }
                });
    }

    //推送次数选项
    public void getPushCount() {
        mModel.getPushCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StorePushCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StorePushCountBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbStorePushData(response);
                    }
                });
    }

    //设置配送范围
    public void setDistance(Integer kilometre, String pushFrequencyCode) {
        // kilometre is a boxed Integer passed to the model as is, together with pushFrequencyCode,
        // so a range change also sends a push frequency code.
        baseRes(mModel.setDistance(kilometre, pushFrequencyCode));
    }

    //设置推送次数
    public void setPushCount(String pushFrequencyCode) {
        baseRes(mModel.setPushCount(pushFrequencyCode));
    }

    /**
     * Shared by both setters: it subscribes on IO, delivers on the main thread, shows the server
     * message when isSuccess is false, and then passes the response to cbDataBase in every
     * non-error case.
     */
    private void baseRes(Observable<BaseResponse> observable) {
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
