/*
 * Drives the password settings screen: it requests an SMS or voice verification code, sets the
 * transaction password with a received code, and changes the login password. Every call runs on
 * the IO scheduler and returns to the main thread. When isSuccess is false it shows the server
 * message, then passes the whole response to a callback for that request, so the view decides what
 * a failure means. Transport errors go only to the injected RxErrorHandler and produce no view
 * callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.SetLoginPayPwdContract;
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
public class SetLoginPayPwdPresenter extends BasePresenter<SetLoginPayPwdContract.Model, SetLoginPayPwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SetLoginPayPwdPresenter(SetLoginPayPwdContract.Model model, SetLoginPayPwdContract.View rootView) {
        super(model, rootView);
    }

    //短信验证码（发到本人手机）
    public void getCode() {
        // No phone number is passed; the model alone decides which number the code goes to.
        mModel.getCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Forwarded even on failure, so the view must use isSuccess to decide
                        // whether to treat the code as sent.
                        mRootView.setDataGetCode(response);
                    }
                });
    }

    //语音验证码
    public void getvoiceCode() {
        mModel.getvoiceCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Voice results use their own callback, separate from setDataGetCode, so
                        // the view can tell the two kinds of code request apart.
                        mRootView.setDataBaseResvoice(response);
                    }
                });
    }

    //设置交易密码
    public void setPayPwd(String phoneCode, String pwd) {
        // phoneCode is the code received from getCode or getvoiceCode and is sent with the new pwd
        // in one request; neither value is validated here.
        mModel.setPayPwd(phoneCode, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setDataPayPwd(response);
                    }
                });
    }

    //修改登录密码
    public void setLoginPwd(String pwd, String newPwd) {
        // pwd and newPwd are passed through unchanged; any comparison or strength rule is outside
        // this method.
        mModel.setLoginPwd(pwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setDataLoginPwd(response);
                    }
                });
    }
}
