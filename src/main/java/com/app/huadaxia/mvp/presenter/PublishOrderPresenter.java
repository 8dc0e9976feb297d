/*
 * Backs the order publishing screen: available balance, delivery time slots for a date, order
 * creation, payment, and province, city and district data. Each call runs on io and returns on the
 * main thread. The first four show the server message on failure and still hand the whole response
 * to the view, so the view branches on isSuccess itself. The area call works differently. The
 * model returns a bare list with no success flag, and the caller's version number is echoed back
 * with it.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.PublishOrderContract;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

@ActivityScope
public class PublishOrderPresenter extends BasePresenter<PublishOrderContract.Model, PublishOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PublishOrderPresenter(PublishOrderContract.Model model, PublishOrderContract.View rootView) {
        super(model, rootView);
    }

    // 可用余额
    public void getAvailableBalance() {
        mModel.getAvailableBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The balance arrives as a String inside the response, and nothing here
                        // parses it.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataAvailableBalance(response);
                    }
                });
    }

    public void getTimeInterval(String dateTime) {
        mModel.getTimeInterval(dateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TimeCodeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TimeCodeBean>> response) {
                        // The view receives the response even on failure, so it must check
                        // isSuccess before reading the slot list.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataTimeInterval(response);
                    }
                });
    }

    // 下单；成功时回传新订单号
    public void addOrder(PublishOrderActivity.AddOrderParam addOrderParam) {
        mModel.addOrder(addOrderParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        // The view gets the response on failure too, so it must read the new order
                        // number only when isSuccess is true.
                        mRootView.cbDataAddOrder(response);
                    }
                });
    }

    // 支付订单；页面按回复消息决定是否去设置支付密码
    public void payOrder(String orderCode, String payPwd) {
        mModel.payOrder(orderCode, payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbDataPayOrder(response);
                    }
                });
    }

    // 省市区数据，连同其版本交给页面缓存
    public void getAreaInfo(long areaVersion) {
        // areaVersion is not sent to the model. It only travels back to the view alongside the
        // list.
        mModel.getAreaInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<ProvinceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProvinceBean> provinceBeans) {
                        try {
                            // cbAreaData declares JSONException. It is caught and printed here, so
                            // it never reaches the error handler and the view gets no further
                            // notice.
                            mRootView.cbAreaData(areaVersion, provinceBeans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
