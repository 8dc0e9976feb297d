/*
 * Backs one order-list fragment: it loads three kinds of order list and runs the per-order actions
 * offered from list items. All requests subscribe on an IO thread and call the view on the main
 * thread. Lists go through orderList, which delivers the response, or null on failure. Most
 * actions go through baseRes, which calls cbDataRes(true) only on success; confirmOrder and
 * payOrder use pwdRes, so a rejection there also calls cbpwd(false). receiptOrder and
 * isPriceIncrease use notAllowed to single out code 401 or 403.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.mvp.contract.OrderFragmentItemContract;
import com.jess.arms.di.scope.FragmentScope;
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

@FragmentScope
public class OrderFragmentItemPresenter extends BasePresenter<OrderFragmentItemContract.Model, OrderFragmentItemContract.View> {
    /**
     * Handed to every subscriber, and failed requests go here. Only orderList and printingOrder
     * also report such a failure to the view.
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
    public OrderFragmentItemPresenter(OrderFragmentItemContract.Model model, OrderFragmentItemContract.View rootView) {
        super(model, rootView);
    }

    // 抢单大厅列表；失败时回传 null，列表结束刷新
    public void getWaitReceiveOrderList(String isAll, String orderOption, String distance, int page, int rows) {
        // The string filters are passed as-is, and page and rows go straight to the model with no
        // checks.
        orderList(mModel.getWaitReceiveOrderList(isAll, orderOption, distance, page, rows));
    }

    // 接单管理列表
    public void getShopOrderList(String qryCode, int listType, int page, int rows) {
        // All three list methods share orderList, and cbDataOrderList receives only the response.
        // The view must track for itself which list it asked for.
        orderList(mModel.getShopOrderList(qryCode, listType, page, rows));
    }

    // 下单管理列表
    public void getOrderList(String qryCode, int listType, int page, int rows) {
        orderList(mModel.getOrderList(qryCode, listType, page, rows));
    }

    private void orderList(Observable<BaseResponse<OrderListBean>> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderListBean> response) {
                        // A rejected list still goes to cbDataOrderList after the message, so the
                        // view sees a non-null response whose isSuccess is false.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbDataOrderList(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError first routes t to mErrorHandler. The null that follows is
                        // the view's only sign that the request failed.
                        super.onError(t);
                        mRootView.cbDataOrderList(null);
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
                        // There are three outcomes. Success calls cbDataRes(true). A 401 or 403
                        // rejection shows the message and calls cbDataRes(false). Any other code,
                        // for example 500, only shows the message.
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
    public void isPriceIncrease(OrderListBean.ListBean bean) {
        // bean must be non-null, because its order code is read before the request. The same bean
        // is handed back to showPriceIncrease on success.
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
                            // Here null tells the view the rejection was 401 or 403. Other
                            // rejections show the message and nothing else.
                            if (notAllowed(response)) mRootView.showPriceIncrease(null);
                        }
                    }
                });
    }

    public void offerOrder(String orderCode, String offerAmount) {
        baseRes(mModel.offerOrder(orderCode, offerAmount));
    }

    public void refusedOrder(String orderCode) {
        baseRes(mModel.refusedOrder(orderCode));
    }

    // type "1" 开始配送 "2" 配送完成 "3" 取消配送
    public void deliveryOrder(String orderCode, String type) {
        baseRes(mModel.deliveryOrder(orderCode, type));
    }

    /**
     * isAgree comes before orderCode here, the reverse of most methods, and the boolean goes
     * straight to the model.
     */
    public void orderAppealHandle(boolean isAgree, String orderCode) {
        baseRes(mModel.orderAppealHandle(isAgree, orderCode));
    }

    public void deleteOrder(String orderCode) {
        baseRes(mModel.deleteOrder(orderCode));
    }

    // 撤销售后申请
    public void revokeOrder(String orderCode) {
        baseRes(mModel.revokeOrder(orderCode));
    }

    /**
     * orderFlag is passed through as given. Success is reported through cbDataRes(true), like the
     * other baseRes calls.
     */
    public void selectFlag(String orderCode, String orderFlag) {
        baseRes(mModel.selectFlag(orderCode, orderFlag));
    }

    // 取消第三方配送
    public void abortOrder(String deOddNumber) {
        // Only the success flag reaches cbabortOrderRes, and only when a response arrives. Unlike
        // printingOrder below, there is no onError override here.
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

    // 云打印
    public void printingOrder(String orderCode) {
        mModel.printingOrder(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // The flag is false both for a rejection and, through onError, for a
                        // failed request.
                        mRootView.cbprintingOrderDataRes(response.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.cbprintingOrderDataRes(false);
                    }
                });
    }

    public void confirmOrder(String orderCode, String payPwd) {
        // confirmOrder and payOrder go through pwdRes, so a rejection also calls cbpwd(false).
        // chooseShop and appendAmountPrice take a password too, but they use baseRes and skip that
        // step.
        pwdRes(mModel.confirmOrder(orderCode, payPwd));
    }

    public void payOrder(String orderCode, String payPwd) {
        pwdRes(mModel.payOrder(orderCode, payPwd));
    }

    // The popup hands (cancelTypeCode, reason); the model takes (orderCode, reason, cancelTypeCode)
    public void cancelOrder(String orderCode, String cancelTypeCode, String reason) {
        baseRes(mModel.cancelOrder(orderCode, reason, cancelTypeCode));
    }

    // 追加费用，第三个参数是支付密码
    public void appendAmountPrice(String orderCode, String price, String pwd) {
        baseRes(mModel.appendAmountPrice(orderCode, price, pwd));
    }

    // 报价花店列表；amountPrice 原样交给选择弹窗
    public void getOfferList(String orderCode, String amountPrice) {
        mModel.getOfferList(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OfferOrderListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OfferOrderListBean>> response) {
                        // On success the view gets orderCode, amountPrice and the list. A
                        // rejection only shows the message, so cbDataOfferOrderList never receives
                        // a rejected response.
                        if (response.isSuccess()) {
                            mRootView.cbDataOfferOrderList(orderCode, amountPrice, response.getData());
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }

    public void chooseShop(String orderCode, String offerCode, String payPwd) {
        baseRes(mModel.chooseShop(orderCode, offerCode, payPwd));
    }

    public void getTimeInterval(String dateTime) {
        mModel.getTimeInterval(dateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TimeCodeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TimeCodeBean>> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Delivered even when rejected, after the message, so the view checks
                        // isSuccess before using the time slots.
                        mRootView.cbDataTimeInterval(response);
                    }
                });
    }

    // 修改送达时间：timeValue 作 sendTimeCode 发送，isTiming 为 0 时带 timeIntervalCode
    public void modifyTime(String orderCode, String sendDate, String timeValue, int isTiming, String timeIntervalCode) {
        // Calls the model's updateTime with the same five arguments in the same order.
        baseRes(mModel.updateTime(orderCode, sendDate, timeValue, isTiming, timeIntervalCode));
    }

    // 成功：cbDataRes(true) 刷新列表；失败：提示服务端消息
    private void baseRes(Observable<? extends BaseResponse> observable) {
        // Unlike the detail page's baseRes, a rejection here never calls cbDataRes, so
        // cbDataRes(true) always means success. For example, a rejected deleteOrder only shows its
        // message.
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

    // 需密码的操作：失败时关闭密码弹窗
    private void pwdRes(Observable<? extends BaseResponse> observable) {
        // Same as baseRes except for the rejection branch, which also calls cbpwd(false) after the
        // message.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.cbDataRes(true);
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                            mRootView.cbpwd(false);
                        }
                    }
                });
    }

    // 401 未登录、403 无店铺身份：页面引导去登录或开通店铺；其它拒绝（已被接走、已过期）只提示
    private static boolean notAllowed(BaseResponse response) {
        // Static because it reads only the response's code. For example, 401 gives true, 403 gives
        // true, and 400 or 409 give false.
        return response.getCode() == 401 || response.getCode() == 403;
    }
}
