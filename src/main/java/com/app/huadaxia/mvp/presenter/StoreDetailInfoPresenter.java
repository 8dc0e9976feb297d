/*
 * Supplies a shop's detail page: the shop info, the first page of its order pictures and the like
 * or dislike vote. getStoreInfo reduces every outcome to one cbStoreInfoData call, with the data
 * on success and null otherwise. qryOrderPictureList always asks for AppConstant.PageFirstIndex,
 * so this presenter only loads the first page. updateShopFabulous returns the caller's position
 * together with the result.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.ShopFabulousBean;
import com.app.huadaxia.bean.ShopFrontInfoBean;
import com.app.huadaxia.bean.ShopFrontInfoImgBean;
import com.app.huadaxia.mvp.contract.StoreDetailInfoContract;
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
public class StoreDetailInfoPresenter extends BasePresenter<StoreDetailInfoContract.Model, StoreDetailInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StoreDetailInfoPresenter(StoreDetailInfoContract.Model model, StoreDetailInfoContract.View rootView) {
        super(model, rootView);
    }

    // 店铺信息；失败时回传 null，页面关闭
    public void getStoreInfo(String shopCode) {
        // cbStoreInfoData receives null in three cases: isSuccess is false, a successful response
        // carries null data, or a transport error occurs. The view must handle null.
        mModel.getStoreInfo(shopCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopFrontInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopFrontInfoBean> response) {
                        mRootView.cbStoreInfoData(response.isSuccess() ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first lets RxErrorHandler report the failure, and then the
                        // view gets the same null it would see for a server-side failure.
                        super.onError(t);
                        mRootView.cbStoreInfoData(null);
                    }
                });
    }

    // 回单图片第一页
    public void qryOrderPictureList(String shopCode) {
        // Unlike the paged variant, failures are not forwarded to the view here. A server failure
        // only shows a message, and a transport error goes only to RxErrorHandler.
        mModel.qryOrderPictureList(shopCode, AppConstant.PageFirstIndex, AppConstant.PageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopFrontInfoImgBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopFrontInfoImgBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Successful responses with null data are dropped, so
                        // cbDataShopFrontInfoImg only ever receives a non-null value.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.cbDataShopFrontInfoImg(response.getData());
                        }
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
                        // position is captured from the method argument and returned untouched
                        // along with the data, which can be null if the server sends none.
                        if (response.isSuccess()) {
                            mRootView.cbDataBase(position, response.getData());
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }
}
