/*
 * Drives a paged list of order pictures for a shop and the like or dislike vote on each picture.
 * qryOrderPictureList requests one page of AppConstant.PageSize items. It answers the view through
 * cbDataShopFrontInfoImg, passing the whole response on success or server failure and null on a
 * transport error. updateShopFabulous sends the vote and hands the caller's list position back
 * with the result, so the view can update the matching row directly.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.ShopFabulousBean;
import com.app.huadaxia.bean.ShopFrontInfoImgBean;
import com.app.huadaxia.mvp.contract.StoreDetailInfoImgsContract;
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
public class StoreDetailInfoImgsPresenter extends BasePresenter<StoreDetailInfoImgsContract.Model, StoreDetailInfoImgsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StoreDetailInfoImgsPresenter(StoreDetailInfoImgsContract.Model model, StoreDetailInfoImgsContract.View rootView) {
        super(model, rootView);
    }

    // 回单图片分页；失败时回传 null，列表结束刷新
    public void qryOrderPictureList(String shopCode, int page) {
        // page is passed through unchanged, so the caller picks the page index, while the page
        // size is fixed by AppConstant.PageSize.
        mModel.qryOrderPictureList(shopCode, page, AppConstant.PageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopFrontInfoImgBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopFrontInfoImgBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataShopFrontInfoImg(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the error reaches RxErrorHandler before the
                        // view is told. The null argument is how the view can tell a transport
                        // failure from a server response.
                        super.onError(t);
                        mRootView.cbDataShopFrontInfoImg(null);
                    }
                });
    }

    // 赞 "1" / 踩 "0"；position 原样交回页面
    public void updateShopFabulous(String orderCode, String type, int position) {
        mModel.updateShopFabulous(orderCode, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopFabulousBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopFabulousBean> response) {
                        // On failure cbDataBase is not called, so the row at position keeps its
                        // old state and only the message is shown.
                        if (response.isSuccess()) {
                            mRootView.cbDataBase(position, response.getData());
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }
}
