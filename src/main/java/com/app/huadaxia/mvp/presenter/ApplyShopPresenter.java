/*
 * Submits the open-shop application built by the apply screen and returns the server's verdict to
 * the view. The request runs on IO, results come back on the main thread, and thrown errors go to
 * the injected RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.ApplyShopContract;
import com.app.huadaxia.mvp.ui.activity.user.store.ApplyShopActivity;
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
public class ApplyShopPresenter extends BasePresenter<ApplyShopContract.Model, ApplyShopContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ApplyShopPresenter(ApplyShopContract.Model model, ApplyShopContract.View rootView) {
        super(model, rootView);
    }

    //申请开店
    public void applyShop(ApplyShopActivity.AddShopApplyBean bean) {
        mModel.applyShop(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A rejected application shows the server message and still reaches
                        // cbDataBase with the same response, so the view handles success and
                        // failure in one place. A thrown error produces no callback.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataBase(response);
                    }
                });
    }
}
