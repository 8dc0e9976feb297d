/*
 * Runs the actions of an order's detail page: loading the order, printing, cancelling delivery,
 * offer and time-slot lists, and changes such as confirm, pay, cancel, delete, add fee, revoke,
 * modify time and choose shop. Every request is subscribed on an IO thread and observed on the
 * main thread. All the change actions go through baseRes, which shows any server message and then
 * reports only a success flag to cbDataRes, so the view handles each of them the same way. Queries
 * instead hand the view the full response or its data, each with its own failure rules.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.mvp.contract.OrderDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    /**
     * Passed to each subscriber. A request that errors ends up here, and unless onError is
     * overridden the view hears nothing.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getOrderDetailInfo(String orderCode) {
        mModel.getOrderDetailInfo(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailInfoBean> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        // Delivered even when rejected, after the message. The view must check
                        // isSuccess before reading the order data.
                        mRootView.cbDataOrderDetailInfo(response);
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
                        // Reports only the success flag. A transport error also reports false
                        // through the onError override below.
                        mRootView.cbprintingOrderDataRes(response.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.cbprintingOrderDataRes(false);
                    }
                });
    }

    // 取消第三方配送
    public void abortOrder(String deOddNumber) {
        // Unlike printingOrder, there is no onError override here: a failed request reaches
        // mErrorHandler only, and cbabortOrderRes is not called.
        mModel.abortOrder(deOddNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbabortOrderRes(response.isSuccess());
                    }
                });
    }

    // 第三方订单自主配送
    public void selfSendOrder(String orderCode) {
        baseRes(mModel.selfSendOrder(orderCode));
    }

    public void deleteOrder(String orderCode) {
        baseRes(mModel.deleteOrder(orderCode));
    }

    /**
     * confirmOrder and payOrder send the pay password along with the order code. Their result
     * arrives through cbDataRes, as with every baseRes call.
     */
    public void confirmOrder(String orderCode, String payPwd) {
        baseRes(mModel.confirmOrder(orderCode, payPwd));
    }

    public void payOrder(String orderCode, String payPwd) {
        baseRes(mModel.payOrder(orderCode, payPwd));
    }

    // 报价花店列表；amountPrice 原样交给选择弹窗
    public void getOfferList(String orderCode, String amountPrice) {
        mModel.getOfferList(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OfferOrderListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OfferOrderListBean>> response) {
                        // Only success reaches the view, together with the orderCode it was asked
                        // for. A rejected response only shows its message, and a failed request
                        // reaches mErrorHandler.
                        if (response.isSuccess()) {
                            mRootView.cbDataOfferOrderList(orderCode, amountPrice, response.getData());
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }

    // The popup hands (cancelTypeCode, reason), the model's order
    public void cancelOrder(String orderCode, String cancelTypeCode, String reason) {
        // Arguments reach the model in the order orderCode, cancelTypeCode, reason, the same order
        // in which this method receives them.
        baseRes(mModel.cancelOrder(orderCode, cancelTypeCode, reason));
    }

    // 追加费用，第三个参数是支付密码
    public void appendAmountPrice(String orderCode, String price, String pwd) {
        baseRes(mModel.appendAmountPrice(orderCode, price, pwd));
    }

    // 撤销售后申请
    public void revokeOrder(String orderCode) {
        baseRes(mModel.revokeOrder(orderCode));
    }

    public void getTimeInterval(String dateTime) {
        mModel.getTimeInterval(dateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TimeCodeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TimeCodeBean>> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Passed on even when rejected, so the view checks isSuccess before
                        // reading the slot list.
                        mRootView.cbDataTimeInterval(response);
                    }
                });
    }

    // 修改送达时间：timeValue 作 sendTimeCode 发送，isTiming 为 0 时带 timeIntervalCode
    public void modifyTime(String orderCode, String sendDate, String timeValue, int isTiming, String timeIntervalCode) {
        // The model method is updateTime, and all five arguments go through unchanged and in the
        // same order.
        baseRes(mModel.updateTime(orderCode, sendDate, timeValue, isTiming, timeIntervalCode));
    }

    public void chooseShop(String orderCode, String offerCode, String payPwd) {
        baseRes(mModel.chooseShop(orderCode, offerCode, payPwd));
    }

    // 失败时提示服务端消息；结果交给 cbDataRes（第三方订单模式下无论成败都关闭页面）
    private void baseRes(Observable<? extends BaseResponse> observable) {
        // The wildcard type lets typed observables such as BaseResponse<Object> share this
        // subscriber, which reads only isSuccess and getMsg. cbDataRes receives true or false for
        // every response that arrives, rejected ones included.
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
