/*
 * Drives the order detail screen. Each public method asks the model for one server call, runs it
 * on the io scheduler and reports back to the view on the main thread. Failed replies show the
 * server message first. How the view learns the outcome differs per call: the whole response, a
 * boolean, the bean or null, or a refresh flag. Transport errors end in the injected
 * RxErrorHandler, and only the print request also notifies the view on that path. The helpers
 * detailInfo and baseRes hold the shared threading and reply handling for several requests.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.mvp.contract.OrderReceivedDetailContract;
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
public class OrderReceivedDetailPresenter extends BasePresenter<OrderReceivedDetailContract.Model, OrderReceivedDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public OrderReceivedDetailPresenter(OrderReceivedDetailContract.Model model, OrderReceivedDetailContract.View rootView) {
        super(model, rootView);
    }

    // 推送链接里的订单号：按下单人的订单详情查询
    public void getOrderDetailInfo(String orderCode) {
        detailInfo(mModel.getOrderDetailInfo(orderCode));
    }

    // isReceive true：待接订单详情；false：接单店铺的订单详情
    public void getOrderDetailInfo(boolean isReceive, String orderCode) {
        detailInfo(mModel.getOrderDetailInfo(isReceive, orderCode));
    }

    /**
     * Both detail queries end here. The full response reaches cbDataOrderDetailInfo even when it
     * failed, so the view must check isSuccess before reading the bean. A network or parse error
     * stops in the error handler with no view callback.
     */
    private void detailInfo(Observable<BaseResponse<OrderDetailInfoBean>> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailInfoBean> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbDataOrderDetailInfo(response);
                    }
                });
    }

    // 取消第三方配送
    public void abortOrder(String deOddNumber) {
        mModel.abortOrder(deOddNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        // Only the success flag is passed. When it is false, the message has
                        // already been shown on the line above.
                        mRootView.cbabortOrderRes(response.isSuccess());
                    }
                });
    }

    // 云打印
    public void printingOrder(String orderCode) {
        mModel.printingOrder(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbprintingOrderDataRes(response.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super keeps the shared error reporting. The extra false lets the
                        // view finish its print flow even when no reply arrives, which no other
                        // request in this class does.
                        super.onError(t);
                        mRootView.cbprintingOrderDataRes(false);
                    }
                });
    }

    // 接单/抢单；拒绝时提示服务端消息，因未登录或无店铺身份被拒时 cbDataRes(false)，由页面引导
    public void receiptOrder(Context context, boolean appoint, String orderCode) {
        mModel.receiptOrder(appoint, orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // For example, a 401 reply shows its message and then calls
                        // cbDataRes(false). A reply with code 500 shows only the message and gives
                        // the view no callback.
                        if (response.isSuccess()) {
                            mRootView.cbDataRes(true);
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                            if (notAllowed(response)) mRootView.cbDataRes(false);
                        }
                    }
                });
    }

    // 能否报价；因未登录或无店铺身份不能时回传 null
    public void isPriceIncrease(OrderDetailInfoBean bean) {
        // bean must be non-null, because its order code is read before the request is built. The
        // same instance is handed back to showPriceIncrease on success.
        mModel.isPriceIncrease(bean.getOrderCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.showPriceIncrease(bean);
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                            if (notAllowed(response)) mRootView.showPriceIncrease(null);
                        }
                    }
                });
    }

    public void offerOrder(String orderCode, String offerAmount) {
        // offerAmount goes to the model as the string given, with no parsing or range check here.
        baseRes(mModel.offerOrder(orderCode, offerAmount));
    }

    public void refusedOrder(String orderCode) {
        baseRes(mModel.refusedOrder(orderCode));
    }

    // type "1" 开始配送 "2" 配送完成 "3" 取消配送
    public void deliveryOrder(String orderCode, String type) {
        baseRes(mModel.deliveryOrder(orderCode, type));
    }

    public void orderAppealHandle(boolean isAgree, String orderCode) {
        baseRes(mModel.orderAppealHandle(isAgree, orderCode));
    }

    // 成功：cbDataRes(true) 刷新；失败只提示，不走登录引导
    private void baseRes(Observable<? extends BaseResponse> observable) {
        // The wildcard lets requests of any BaseResponse type share this handler. cbDataRes(true)
        // is the only signal the view gets. A failure yields just the message, and a transport
        // error yields nothing.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.cbDataRes(true);
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }

    // 401 未登录、403 无店铺身份：页面引导去登录或开通店铺；其它拒绝（已被接走、已过期）只提示
    private static boolean notAllowed(BaseResponse response) {
        // Only the code is compared and success is not checked, so callers use this only on their
        // failure branch.
        return response.getCode() == 401 || response.getCode() == 403;
    }
}
