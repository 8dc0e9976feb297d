/*
 * Backs a list of third-party platform orders. It loads the platform types, pages through orders
 * by trade state and platform, and deletes, self-delivers or confirms a single order. getOrderList
 * always answers listResult, with the response or with null on a transport error. The three order
 * actions share baseRes, which reduces each server result to a boolean for cbDataRes.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.PlatformTypeBean;
import com.app.huadaxia.mvp.contract.ThirdPartyOrderContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ThirdPartyOrderPresenter extends BasePresenter<ThirdPartyOrderContract.Model, ThirdPartyOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ThirdPartyOrderPresenter(ThirdPartyOrderContract.Model model, ThirdPartyOrderContract.View rootView) {
        super(model, rootView);
    }

    // 第三方平台
    public void getPlatformType() {
        mModel.getPlatformType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PlatformTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PlatformTypeBean>> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.platformTypeResult(response);
                    }
                });
    }

    // tradeState 1 待发布 3 交易中 4 已完成；orderType 0 表示全部平台
    public void getOrderList(int tradeState, int orderType, int page, int rows) {
        // rows is the page size chosen by the caller, unlike the store detail presenters, which
        // fix it with AppConstant.PageSize.
        mModel.getOrderList(tradeState, orderType, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderListBean> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.listResult(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError first routes the error to RxErrorHandler. listResult(null)
                        // then lets the view tell a transport failure from a server failure, which
                        // arrives as a non-null response.
                        super.onError(t);
                        mRootView.listResult(null);
                    }
                });
    }

    public void deleteOrder(String orderCode) {
        baseRes(mModel.deleteOrder(orderCode));
    }

    // 自主配送
    public void selfSendOrder(String orderCode) {
        baseRes(mModel.selfSendOrder(orderCode));
    }

    public void confirmOrder(String orderCode, String payPwd) {
        // payPwd is passed straight to the model together with the order code and is not kept by
        // the presenter.
        baseRes(mModel.confirmOrder(orderCode, payPwd));
    }

    // 成功时刷新列表；失败时提示服务端消息
    private void baseRes(Observable<? extends BaseResponse> observable) {
        // The wildcard lets model methods returning any BaseResponse subtype share this
        // subscriber. Transport errors reach only RxErrorHandler, so cbDataRes is not called with
        // false in that case.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbDataRes(response.isSuccess());
                    }
                });
    }
}
