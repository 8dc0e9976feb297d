/*
 * Handles the pictures a shop attaches to an order: it uploads one image at a time, saves the
 * uploaded set against the order, and starts delivery. Uploads return a separate result for each
 * image; the view can then send all keys and URLs in one uploadPictureByShop call. Replies arrive
 * on the main thread and failures show the server message. Both upload paths also hide the loading
 * indicator on transport errors, so the screen is not left blocked.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.ShopUploadOrderPicContract;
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
public class ShopUploadOrderPicPresenter extends BasePresenter<ShopUploadOrderPicContract.Model, ShopUploadOrderPicContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ShopUploadOrderPicPresenter(ShopUploadOrderPicContract.Model model, ShopUploadOrderPicContract.View rootView) {
        super(model, rootView);
    }

    // 上传单张图片；失败时仍回传，页面停在当前图片
    public void uploadImg(String filePath) {
        // filePath is a local path handed to the model; one call uploads exactly one file.
        mModel.uploadImg(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImgResBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadImgResBean> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        // Forwarded even on failure, so the view must check isSuccess before
                        // taking the image's key or URL.
                        mRootView.cbUploadImgResData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Hides the loading indicator because no cbUploadImgResData call follows a
                        // transport error.
                        mRootView.hideLoading();
                    }
                });
    }

    // 保存回单图片：picCacheKeys 和 picUrls 都是逗号分隔
    public void uploadPictureByShop(String orderCode, String picCacheKeys, String picUrls) {
        // Both strings are passed as single comma-joined values, for example "k1,k2" and "u1,u2"
        // for two images; they are not split or checked here.
        mModel.uploadPictureByShop(orderCode, picCacheKeys, picUrls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Loading is hidden first, before any message, for both success and
                        // failure.
                        mRootView.hideLoading();
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbDataShopUploadImg(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    // type "1" 开始配送
    public void deliveryOrder(String orderCode, String type) {
        // type is passed through unchanged and not validated here.
        mModel.deliveryOrder(orderCode, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        // Only the success flag reaches the view; a transport error produces no
                        // callback from this method.
                        mRootView.cbDataRes(response.isSuccess());
                    }
                });
    }
}
