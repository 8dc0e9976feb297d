/*
 * Starts a balance top-up and returns a payment order string. charge sends the amount to the model
 * on the IO scheduler. Back on the main thread, the view receives only the order string from the
 * AliPayBean, and only when the response succeeded and carries data. In every other case the view
 * just shows msg and gets no callback, so it must not wait for one. Thrown errors go to
 * RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.AliPayBean;
import com.app.huadaxia.mvp.contract.ChargeActivtyContract;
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
public class ChargeActivityPresenter extends BasePresenter<ChargeActivtyContract.Model, ChargeActivtyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ChargeActivityPresenter(ChargeActivtyContract.Model model, ChargeActivtyContract.View rootView) {
        super(model, rootView);
    }

    //余额充值：成功时把支付宝订单串交给界面
    public void charge(String money) {
        mModel.charge(money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AliPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AliPayBean> response) {
                        // Both checks are needed: a success with null data would throw on
                        // getOrderString, so it falls to the else branch and only msg is shown.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.cbDataBaseStr(response.getData().getOrderString());
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }
}
