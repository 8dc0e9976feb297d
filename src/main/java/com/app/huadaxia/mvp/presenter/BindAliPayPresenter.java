/*
 * Runs the two requests for binding an Alipay account: getAuthUrl fetches the authorization
 * information, and bindAlipay sends an auth code to the server. Both subscribe on IO and observe
 * on the main thread. Each shows the server message on a failed reply and still forwards the whole
 * response, so the view decides the next step from isSuccess.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.AlipayAuthBean;
import com.app.huadaxia.mvp.contract.BindAliPayContract;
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
public class BindAliPayPresenter extends BasePresenter<BindAliPayContract.Model, BindAliPayContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BindAliPayPresenter(BindAliPayContract.Model model, BindAliPayContract.View rootView) {
        super(model, rootView);
    }

    // 支付宝授权地址
    public void getAuthUrl() {
        mModel.getAuthUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AlipayAuthBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AlipayAuthBean> response) {
                        // The response is forwarded even when unsuccessful, so cbBindAliPay has to
                        // check isSuccess before using the data.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbBindAliPay(response);
                    }
                });
    }

    // 用授权码绑定支付宝
    public void bindAlipay(String authCode) {
        // authCode is handed to the model unchanged.
        mModel.bindAlipay(authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // cbBindAliPayResult receives the untyped response on both outcomes. A
                        // thrown error reaches only RxErrorHandler and triggers no callback.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbBindAliPayResult(response);
                    }
                });
    }
}
