/*
 * Manages a store's photos: it loads the saved ones, uploads single image paths and saves the
 * resulting picture addresses with a type. getImg shows existing photos through cbDataShopImg.
 * Each uploadImg result arrives through cbUploadImgResData. saveImg persists the pictures string
 * and closes the screen through killMyself when the server reports success.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.ShopImgBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.StoreStuffUploadPicContract;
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
public class StoreStuffUploadPicPresenter extends BasePresenter<StoreStuffUploadPicContract.Model, StoreStuffUploadPicContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StoreStuffUploadPicPresenter(StoreStuffUploadPicContract.Model model, StoreStuffUploadPicContract.View rootView) {
        super(model, rootView);
    }

    //已保存的照片；失败时只提示
    public void getImg() {
        mModel.getImg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopImgBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopImgBean> response) {
                        // A null message is never shown here. A success with null data falls to
                        // the else branch and shows the message, if there is one, instead of
                        // calling cbDataShopImg.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.cbDataShopImg(response.getData());
                        } else if (response.getMsg() != null) {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    //上传一张照片；出错时收起上传进度
    public void uploadImg(String path) {
        mModel.uploadImg(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImgResBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadImgResBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbUploadImgResData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // hideLoading runs only for transport errors. A server-side failure goes
                        // to cbUploadImgResData instead, so any progress shown in that case is
                        // left to that callback.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    //保存照片地址，成功后关闭页面
    public void saveImg(String pictures, int type) {
        mModel.saveImg(pictures, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A non-null server message is shown on success as well as on failure.
                        // killMyself follows only when isSuccess is true, so a failed save keeps
                        // the screen open.
                        if (response.getMsg() != null) {
                            mRootView.showMessage(response.getMsg());
                        }
                        if (response.isSuccess()) {
                            mRootView.killMyself();
                        }
                    }
                });
    }
}
