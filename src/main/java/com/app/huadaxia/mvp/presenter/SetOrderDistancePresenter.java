/*
 * Loads the distance templates and saves the chosen order-taking distance. Both requests run on
 * the IO scheduler and deliver on the main thread. When isSuccess is false they show the server
 * message and still pass the full response on, so distanceResult and saveResult must check success
 * themselves. Transport errors reach only the injected RxErrorHandler and produce no view
 * callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.DistanceModelList;
import com.app.huadaxia.mvp.contract.SetOrderDistanceContract;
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
public class SetOrderDistancePresenter extends BasePresenter<SetOrderDistanceContract.Model, SetOrderDistanceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SetOrderDistancePresenter(SetOrderDistanceContract.Model model, SetOrderDistanceContract.View rootView) {
        super(model, rootView);
    }

    // 公里数模板
    public void getDistance() {
        mModel.getDistance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DistanceModelList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DistanceModelList> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Forwarded on failure too, so the view should read the template list only
                        // when isSuccess is true.
                        mRootView.distanceResult(response);
                    }
                });
    }

    // 保存抢单距离
    public void saveOrderDistance(String distance) {
        // distance is a String sent as is; a value such as "5" is not parsed or range-checked
        // here.
        mModel.saveOrderDistance(distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Called after any failure message for both outcomes, so the view decides
                        // whether the save took effect.
                        mRootView.saveResult(response);
                    }
                });
    }
}
