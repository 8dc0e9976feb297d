/*
 * Loads one page of a message list for a fragment and opens an order's detail page from a message.
 * getMessage picks one of three model requests by type, subscribes on an IO thread and hands the
 * response to cbDataMessage on the main thread. When the request itself fails, it passes null
 * instead. getOrderDetailInfoAndJumpOrderDetail fetches the order and tells the view whether the
 * logged-in account placed it.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.MessageBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.mvp.contract.MessageContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    // type 1 订单消息 2 财务消息 3 系统消息；失败时回传 null，列表结束刷新
    public void getMessage(String type, int page) {
        // Any type other than "1" or "2", including null, falls through to getSystemMessage, and
        // "1".equals(type) cannot throw on null. For example, type "3" or "9" both call
        // getSystemMessage with that same type.
        Observable<BaseResponse<MessageBean>> observable = "1".equals(type) ? mModel.getOrderMessage(type, page)
                : "2".equals(type) ? mModel.getFinanceMessage(type, page) : mModel.getSystemMessage(type, page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataMessage(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands t to mErrorHandler first. cbDataMessage must
                        // therefore accept null as the failed-request case.
                        super.onError(t);
                        mRootView.cbDataMessage(null);
                    }
                });
    }

    // 下单人是当前账号 → 我发出的订单
    public void getOrderDetailInfoAndJumpOrderDetail(String code) {
        mModel.getOrderDetailInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailInfoBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        if (response.isSuccess() && response.getData() != null) {
                            // The flag is false when nobody is logged in or the account codes
                            // differ. A rejected response, or a successful one with null data,
                            // opens nothing.
                            mRootView.jumpOrderDetail(AppLifecyclesImpl.loginBean != null
                                    && AppLifecyclesImpl.loginBean.getAccountCode().equals(response.getData().getAccountCode()), code);
                        }
                    }
                });
    }
}
