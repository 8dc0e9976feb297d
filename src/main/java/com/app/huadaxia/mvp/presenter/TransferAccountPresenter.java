/*
 * Loads the transferable balance, looks up the account to transfer to by user name, and sends a
 * transfer with a payment password. Each method runs its model request on the io scheduler and
 * observes it on the main thread. On a delivered response it shows the server message if the
 * request failed, then passes the whole response to the view. Failures that produce no response go
 * to RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.TransferAccountBean;
import com.app.huadaxia.mvp.contract.TransferAccountContract;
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
public class TransferAccountPresenter extends BasePresenter<TransferAccountContract.Model, TransferAccountContract.View> {
    /**
     * Shared by the three subscribers, it handles errors that arrive through onError rather than
     * as a response.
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
    public TransferAccountPresenter(TransferAccountContract.Model model, TransferAccountContract.View rootView) {
        super(model, rootView);
    }

    //可转账余额
    public void getAvailableBalance() {
        mModel.getAvailableBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The view still gets a failed response after the message, so
                        // cbDataBaseStr must check isSuccess() before reading the balance string.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataBaseStr(response);
                    }
                });
    }

    //查询转账用户；失败时提示原因
    public void queryTransferAccount(String userName) {
        mModel.queryTransferAccount(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TransferAccountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TransferAccountBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // A failed lookup reaches cbDataTransferAccount too, where getData() may
                        // be empty. The user name is sent exactly as given.
                        mRootView.cbDataTransferAccount(response);
                    }
                });
    }

    //转账；失败时提示原因
    public void transferMoney(String accountCode, String money, String remark, String payPwd) {
        mModel.transferMoney(accountCode, money, remark, payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // The payment password is passed to the model untouched. The view learns
                        // the outcome only through cbDataBase, whether the transfer succeeded or
                        // not.
                        mRootView.cbDataBase(response);
                    }
                });
    }
}
