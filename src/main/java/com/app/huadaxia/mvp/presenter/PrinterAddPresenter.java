/*
 * Validates and submits a new cloud printer. Both fields are checked locally before the model is
 * called, and the view shows a loading state for the whole request. A failure shows the server
 * message when one exists. Once a reply arrives, the view always gets cbDataRes with the success
 * flag.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.PrinterAddContract;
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
public class PrinterAddPresenter extends BasePresenter<PrinterAddContract.Model, PrinterAddContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PrinterAddPresenter(PrinterAddContract.Model model, PrinterAddContract.View rootView) {
        super(model, rootView);
    }

    //添加云打印机：名称、SN 码
    public void savaPrinter(String printerName, String printerCode) {
        // Both arguments must be non-null, because isEmpty is called on them. The name is checked
        // first, so when both are empty only the name prompt shows and no request is sent.
        if (printerName.isEmpty()) {
            mRootView.showMessage("请输入打印机名称");
            return;
        }
        if (printerCode.isEmpty()) {
            mRootView.showMessage("请输入或扫描SN码");
            return;
        }
        // doOnSubscribe runs on the scheduler of the nearest subscribeOn below it. The main-thread
        // subscribeOn therefore makes showLoading run on the UI thread while the request still
        // runs on io. doFinally hides the loading view after success, error or disposal alike.
        mModel.savaPrinter(printerName, printerCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A null message is skipped rather than shown as the text "null", unlike
                        // the String.valueOf calls used elsewhere.
                        if (!response.isSuccess() && response.getMsg() != null) mRootView.showMessage(response.getMsg());
                        mRootView.cbDataRes(response.isSuccess());
                    }
                });
    }
}
