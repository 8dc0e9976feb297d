/*
 * Feeds the user center fragment: profile summary, order counts, store application status,
 * available balance, third-party order counts, and the setting for how many orders to take. It is
 * fragment scoped, so each fragment instance gets its own presenter. All six methods run the model
 * call on the io scheduler, observe the reply on the main thread, and show any failure message.
 * Each then passes the response to the matching view callback either way, while errors without a
 * response go to RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.OrderCountInfoBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.ThirdCountBean;
import com.app.huadaxia.bean.UserCenterBean;
import com.app.huadaxia.mvp.contract.UserContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    /**
     * Every subscriber here is built with this handler, so a network or parsing failure reaches it
     * and none of the view callbacks.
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
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    //个人中心数据
    public void getUserInfoData() {
        mModel.getUserCenterBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserCenterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserCenterBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // setUserCenterData gets failed responses too, so it must check
                        // isSuccess() before reading the user center data.
                        mRootView.setUserCenterData(response);
                    }
                });
    }

    //我的订单数量
    public void getMyOrderCountInfo() {
        mModel.getMyOrderCountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderCountInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderCountInfoBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Same rule as above: setMyOrderCountInfo must check isSuccess() before
                        // using the counts.
                        mRootView.setMyOrderCountInfo(response);
                    }
                });
    }

    //店铺申请状态
    public void getShopRecordStatus() {
        mModel.getShopRecordStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopRecordStatusBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopRecordStatusBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // The status reaches setShopRecordStatus whether the request succeeded or
                        // not.
                        mRootView.setShopRecordStatus(response);
                    }
                });
    }

    //可用余额
    public void getAvailableBalance() {
        mModel.getAvailableBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // The balance arrives as a String, not a number, and failed responses
                        // reach cbDataAvailableBalance as well.
                        mRootView.cbDataAvailableBalance(response);
                    }
                });
    }

    //第三方平台订单数量
    public void getThirdCount() {
        mModel.getThirdCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ThirdCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ThirdCountBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // thirdCountResult is called for success and failure alike.
                        mRootView.thirdCountResult(response);
                    }
                });
    }

    //接单量状态 0暂不接单 1少量接单 2大量接单；回调带上请求的值
    public void updateOrderNumStatus(String status) {
        mModel.updateOrderNumStatus(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // status is captured from the call, so the view learns which value was
                        // asked for. For example, updateOrderNumStatus("1") ends with
                        // cbOrderNumStatus(response, "1") even when the response is a failure. The
                        // string is sent unchecked, including values outside 0 to 2.
                        mRootView.cbOrderNumStatus(response, status);
                    }
                });
    }
}
