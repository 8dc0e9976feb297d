/*
 * Backs the store application form: it loads any application already submitted, uploads each
 * document photo, and submits the filled StoreApplyBean. Every request runs on the io scheduler
 * and is observed on the main thread, and onError goes to RxErrorHandler. loadShopData filters
 * what the view sees, while the upload and submit callbacks receive the response on both success
 * and failure.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.StoreApplyBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.UploadDocumentsContract;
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
public class UploadDocumentsPresenter extends BasePresenter<UploadDocumentsContract.Model, UploadDocumentsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public UploadDocumentsPresenter(UploadDocumentsContract.Model model, UploadDocumentsContract.View rootView) {
        super(model, rootView);
    }

    //已提交的入驻资料；失败时只提示
    public void loadShopData() {
        mModel.getShopData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StoreApplyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StoreApplyBean> response) {
                        // Only a successful response carrying data reaches loadShopData. Success
                        // with null data and failure are treated alike, showing the message if
                        // there is one. The message is passed without String.valueOf, so a null
                        // message shows nothing rather than text.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.loadShopData(response.getData());
                        } else if (response.getMsg() != null) {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    //上传证件图片，回调带回 type 和本地路径
    public void uploadImg(String path, int type) {
        mModel.uploadImg(path, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImgResBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadImgResBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // type and path are captured from this call, so with several photos
                        // uploading at once each callback still names the document slot and local
                        // file its result belongs to.
                        mRootView.cbDataUploadImg(response, type, path);
                    }
                });
    }

    //提交入驻申请
    public void storeApply(StoreApplyBean storeApplyBean) {
        mModel.storeApply(storeApplyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // The view gets the response on both outcomes, after any failure message.
                        mRootView.cbDataBase(response);
                    }
                });
    }
}
