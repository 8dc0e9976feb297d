/*
 * Feeds the transaction detail screen with a wallet summary and a paged list of transactions. Both
 * requests run on the IO scheduler and call back on the main thread. A failed response shows msg
 * and is still passed on. Only the list request reports a thrown error to the view, as null, so a
 * refresh or load-more can end; wallet errors stop at RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.DealDetailBean;
import com.app.huadaxia.bean.WalletBean;
import com.app.huadaxia.mvp.contract.DealDetailActivityContract;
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
public class DealDetailActivityPresenter extends BasePresenter<DealDetailActivityContract.Model, DealDetailActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public DealDetailActivityPresenter(DealDetailActivityContract.Model model, DealDetailActivityContract.View rootView) {
        super(model, rootView);
    }

    //钱包
    public void getWallet() {
        mModel.getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WalletBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WalletBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataWallet(response);
                    }
                });
    }

    //交易明细；请求出错时回调 null，界面收起刷新
    public void getTransactionDetailList(int page, String tradeType) {
        // No paging state is kept here: the caller supplies page and tradeType for each request
        // and must match each result to the page it asked for.
        mModel.getTransactionDetailList(page, tradeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DealDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DealDetailBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataDetailList(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to RxErrorHandler first; the view is then
                        // told, if it is still attached.
                        super.onError(t);
                        // A null argument means the request itself failed, as opposed to a
                        // non-null response whose isSuccess is false.
                        if (mRootView != null) mRootView.cbDataDetailList(null);
                    }
                });
    }
}
