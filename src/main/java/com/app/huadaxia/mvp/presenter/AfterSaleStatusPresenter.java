/*
 * Loads the progress of an after-sale appeal for one order and hands it to the status view. The
 * request runs on the IO scheduler and results are observed on the main thread. Thrown errors are
 * processed by the injected RxErrorHandler, with no extra handling here.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.OrderAppealInfoBean;
import com.app.huadaxia.mvp.contract.AfterSaleStatusContract;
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
public class AfterSaleStatusPresenter extends BasePresenter<AfterSaleStatusContract.Model, AfterSaleStatusContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AfterSaleStatusPresenter(AfterSaleStatusContract.Model model, AfterSaleStatusContract.View rootView) {
        super(model, rootView);
    }

    // 售后进度
    public void getOrderAppealInfo(String orderCode) {
        mModel.getOrderAppealInfo(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderAppealInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderAppealInfoBean> response) {
                        // The view is only called with non-null data. A successful reply without
                        // data is treated like a failure and just shows the server message, so the
                        // view gets no callback in that case.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.cbDataOrderAppealInfo(response.getData());
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }
}
