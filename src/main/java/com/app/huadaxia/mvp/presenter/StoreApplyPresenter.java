/*
 * Loads the store-entry application data the user has already submitted and passes it to the view.
 * The model's observable is subscribed on the IO scheduler and observed on the main thread. When
 * the response fails, its message is shown first, and then the same response still goes to
 * loadShopData, so the view has to check isSuccess itself.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.StoreApplyBean;
import com.app.huadaxia.mvp.contract.StoreApplyContract;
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
public class StoreApplyPresenter extends BasePresenter<StoreApplyContract.Model, StoreApplyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StoreApplyPresenter(StoreApplyContract.Model model, StoreApplyContract.View rootView) {
        super(model, rootView);
    }

    //已提交的入驻资料
    public void loadShopData() {
        mModel.getShopData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StoreApplyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StoreApplyBean> response) {
                        // Both steps run on failure: the message is shown in addition to the
                        // callback below, not instead of it.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.loadShopData(response);
                    }
                });
    }
}
