/*
 * Supports changing the login phone number. It fetches a picture captcha and the current account
 * info, requests an SMS code for the new number, and finally submits the change. getCode needs the
 * picture code and its key, and setLoginPhone needs the SMS code and the pay password, so the view
 * must have these values before each call. Replies run on the main thread and failures show the
 * server message. Transport errors go only to the injected RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.app.huadaxia.mvp.contract.SetLoginPhoneContract;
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
public class SetLoginPhonePresenter extends BasePresenter<SetLoginPhoneContract.Model, SetLoginPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SetLoginPhonePresenter(SetLoginPhoneContract.Model model, SetLoginPhoneContract.View rootView) {
        super(model, rootView);
    }

    //图形验证码
    public void getPicCode() {
        mModel.getPicCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PicCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PicCodeBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Forwarded even on failure, so the view must check isSuccess before
                        // reading the captcha data.
                        mRootView.setPicCodeData(response);
                    }
                });
    }

    //账号信息；只在成功时交给界面（界面直接读手机号）
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoSetBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoSetBean> response) {
                        // Unlike the other calls here, a failed reply is not forwarded, so
                        // setUserInfoData only ever receives successful responses.
                        if (response.isSuccess()) mRootView.setUserInfoData(response);
                        else mRootView.showMessage(String.valueOf(response.getMsg()));
                    }
                });
    }

    //新手机号短信验证码
    public void getCode(String phone, String picCode, String picCodeKey) {
        // picCodeKey goes with the typed picCode, and both are sent along with the new phone in a
        // single request.
        mModel.getCode(phone, picCode, picCodeKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setDataGetCode(response);
                    }
                });
    }

    //修改登录手机号
    public void setLoginPhone(String phone, String phoneCode, String payPwd) {
        // The new phone, its SMS code and the pay password travel together in one request and are
        // not checked here.
        mModel.setLoginPhone(phone, phoneCode, payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Forwarded for both outcomes after any failure message, so the view must
                        // check isSuccess.
                        mRootView.setDataLoginPhone(response);
                    }
                });
    }
}
