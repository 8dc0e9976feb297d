/*
 * Loads the wallet for the earnest money screen. getWallet requests it on the IO scheduler and, on
 * the main thread, shows msg on failure. It then passes the response to cbDataWallet either way.
 * Thrown errors stop at RxErrorHandler and the view gets no callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.WalletBean;
import com.app.huadaxia.mvp.contract.EarnestMoneyContract;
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
public class EarnestMoneyPresenter extends BasePresenter<EarnestMoneyContract.Model, EarnestMoneyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EarnestMoneyPresenter(EarnestMoneyContract.Model model, EarnestMoneyContract.View rootView) {
        super(model, rootView);
    }

    //钱包：保证金
    public void getWallet() {
        // The view receives failed responses too, so it must check isSuccess before reading the
        // deposit amount from data.
        mModel.getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WalletBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WalletBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // This call is the view's only signal for a returned response; a thrown
                        // error produces none.
                        mRootView.cbDataWallet(response);
                    }
                });
    }
}
