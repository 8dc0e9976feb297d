/*
 * Loads and edits cloud printing settings: the switch config, the printer list, and per-printer
 * delete and default updates. On success the reads hand the view plain data. A failed read gives
 * null for the config and an empty list for printers, and the view never receives a response
 * object. The three writes share baseRes, which uses an int tag to choose which view callback
 * receives the success flag.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.PrinterConfigBean;
import com.app.huadaxia.bean.PrinterListBean;
import com.app.huadaxia.mvp.contract.PrinterSetContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PrinterSetPresenter extends BasePresenter<PrinterSetContract.Model, PrinterSetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PrinterSetPresenter(PrinterSetContract.Model model, PrinterSetContract.View rootView) {
        super(model, rootView);
    }

    //云打印设置；没有设置时回调 null
    public void getPrinterConfig() {
        mModel.getPrinterConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PrinterConfigBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PrinterConfigBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // The data is passed as-is on success, so a successful reply that carries
                        // no data also arrives as null.
                        mRootView.cbDataPrinterConfig(response.isSuccess() ? response.getData() : null);
                    }
                });
    }

    //云打印机列表
    public void getPrintetList() {
        mModel.getPrinterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PrinterListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PrinterListBean>> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // A failure and a null list both become a new empty list, so the view can
                        // iterate without null checks.
                        List<PrinterListBean> list = response.isSuccess() ? response.getData() : null;
                        mRootView.cbDataPrinterListList(list != null ? list : new ArrayList<>());
                    }
                });
    }

    //云打印开关、自动打印开关
    public void openOrclose(String cloudSwitch, String autoSwitch) {
        baseRes(mModel.openOrclose(cloudSwitch, autoSwitch), OPEN_OR_CLOSE);
    }

    //删除打印机
    public void deletePrinter(String printerCode) {
        baseRes(mModel.deletePrinter(printerCode), DELETE);
    }

    //设为默认打印机
    public void updateUserPrinter(String printerCode, String printerName, String defaultPrinter) {
        baseRes(mModel.updateUserPrinter(printerCode, printerName, defaultPrinter), UPDATE);
    }

    /**
     * Each write method picks one of these tags, and only baseRes reads them to route the result.
     */
    private static final int OPEN_OR_CLOSE = 1, DELETE = 2, UPDATE = 3;

    // 只把成功与否交给页面，失败时提示服务器的消息
    private void baseRes(Observable<BaseResponse> observable, int type) {
        // Transport errors end in the error handler, so none of the three result callbacks runs in
        // that case.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        boolean res = response.isSuccess();
                        if (!res && response.getMsg() != null) mRootView.showMessage(response.getMsg());
                        // Any tag other than 1 or 2 goes to cbupdatDataRes. For example,
                        // deletePrinter passes DELETE (2), which lands on cbDataRes.
                        if (type == OPEN_OR_CLOSE) mRootView.cbopenOrcloseRes(res);
                        else if (type == DELETE) mRootView.cbDataRes(res);
                        else mRootView.cbupdatDataRes(res);
                    }
                });
    }
}
