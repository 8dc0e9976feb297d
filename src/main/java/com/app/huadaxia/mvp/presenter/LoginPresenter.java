/*
 * Drives the login screen's network calls: login by password or SMS, the picture captcha, SMS and
 * voice codes, and password reset. Each method subscribes to a model observable on an IO thread
 * and delivers the response to a view callback on the main thread. When the response is rejected,
 * the server message is shown first. The SMS-code and reset calls share baseRes and report through
 * the single callback setDataBaseRes, told apart by a boolean. Request errors go to the injected
 * RxErrorHandler and reach no view callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.mvp.contract.LoginContract;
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
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber here. A failed request is routed to it, and onNext is
     * skipped.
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
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    // type 1 密码登录 2 短信登录
    public void login(String phone, String code, String type) {
        // setData receives the response whether or not the login succeeded. After the message is
        // shown, the view decides what to do with a rejected login.
        mModel.login(phone, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setData(response);
                    }
                });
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
                        mRootView.setPicCodeData(response);
                    }
                });
    }

    // 短信验证码；回调 false：只开始倒计时，不自动登录
    public void getCode(String phone, String picCode, String picCodeKey, boolean cacheLogin) {
        // cacheLogin goes only to the model. The presenter always passes false as the login flag,
        // whatever cacheLogin holds.
        baseRes(mModel.getCode(phone, picCode, picCodeKey, cacheLogin), false);
    }

    //语音验证码
    public void getvoiceCode(String phone, String picCodeKey, String picCode) {
        // The argument order here is phone, picCodeKey, picCode, unlike getCode's phone, picCode,
        // picCodeKey. Keep it matched to the model's signature.
        mModel.getvoiceCode(phone, picCodeKey, picCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setDataBaseResvoice(response);
                    }
                });
    }

    // 找回密码；回调 true：用新密码自动登录
    public void forgetPwd(String phone, String password, String smsCode) {
        baseRes(mModel.forgetPwd(phone, password, smsCode), true);
    }

    /**
     * login is captured by the inner subscriber and forwarded unchanged. getCode's false and
     * forgetPwd's true therefore each reach setDataBaseRes alongside their own response.
     */
    private void baseRes(Observable<BaseResponse> observable, boolean login) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setDataBaseRes(response, login);
                    }
                });
    }
}
