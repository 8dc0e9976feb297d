/*
 * Fetches the review history of the requested type and forwards the whole response to the view.
 * Work runs on the IO scheduler and delivery happens on the main thread; thrown errors are left to
 * the injected RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.ApplyLogBean;
import com.app.huadaxia.mvp.contract.ApplyLogContract;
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
public class ApplyLogPresenter extends BasePresenter<ApplyLogContract.Model, ApplyLogContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ApplyLogPresenter(ApplyLogContract.Model model, ApplyLogContract.View rootView) {
        super(model, rootView);
    }

    //审核记录 type 1实名认证 2店铺等级
    public void getApplyLog(int type) {
        mModel.getApplyLog(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ApplyLogBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ApplyLogBean> response) {
                        // The full response reaches cbDataApplyLog even after a failure message,
                        // so the view decides what to render from isSuccess and getData. A thrown
                        // error produces no callback.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataApplyLog(response);
                    }
                });
    }
}
