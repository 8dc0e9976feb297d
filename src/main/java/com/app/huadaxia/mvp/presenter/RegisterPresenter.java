/*
 * Runs the sign-up screen in three steps: an image captcha, then an SMS or voice code, then
 * registration. A successful registration chains straight into a login with the phone and
 * password. Every call shows the server message on failure. The captcha, code and login replies
 * are also handed to the view whole, while a failed registration only shows its message. The view
 * therefore learns of a completed sign-up only through setData from the login step.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.mvp.contract.RegisterContract;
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
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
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
                        // The view receives the response even on failure, so it must check
                        // isSuccess before reading the captcha data.
                        mRootView.setPicCodeData(response);
                    }
                });
    }

    //短信验证码
    public void getCode(String phone, String picCode, String picCodeKey) {
        // Note the argument order: picCode comes before picCodeKey here, but picCodeKey comes
        // before picCode in getvoiceCode. Swapping them at a call site would send the values in
        // each other's place.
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

    //语音验证码
    public void getvoiceCode(String phone, String picCodeKey, String picCode) {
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

    // 注册成功后用手机号和密码登录
    public void register(String username, String password, String phone, String smsCode, String invitees) {
        // username is sent for registration but not for the login that follows. invitees is passed
        // through as given.
        mModel.register(username, password, phone, smsCode, invitees)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Login uses the phone rather than the username, with the password
                            // just registered.
                            login(phone, password);
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }

    private void login(String phone, String password) {
        // The third argument is a fixed "1" for every login started from this screen.
        mModel.login(phone, password, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // The response is passed whole, so a failed login after a successful
                        // registration reaches the view as a failed response.
                        mRootView.setData(response);
                    }
                });
    }
}
