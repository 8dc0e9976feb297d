/*
 * Fetches the stores that can take an order and submits the chosen store. Each request runs on the
 * IO scheduler and delivers on the Android main thread, so view callbacks run on the UI thread. A
 * failed server reply shows its message and is still passed to the view. A transport error goes to
 * the injected RxErrorHandler first; only the list request then also calls the view.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.StoreListBean;
import com.app.huadaxia.mvp.contract.SelectStoreContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SelectStorePresenter extends BasePresenter<SelectStoreContract.Model, SelectStoreContract.View> {
    /**
     * Field-injected after construction, so it is not available inside the constructor; every
     * subscriber in this class is built with it.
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
    public SelectStorePresenter(SelectStoreContract.Model model, SelectStoreContract.View rootView) {
        super(model, rootView);
    }

    // 店铺列表；失败时回传 null，列表结束刷新
    public void getShopList(Map<String, String> params) {
        mModel.getShopList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StoreListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StoreListBean> response) {
                        // A failed reply is still forwarded below, so the view gets both the
                        // message and the response and must check isSuccess itself. String.valueOf
                        // also keeps a null message from throwing.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbDataShopList(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Null tells the view that the request failed before any reply, so it can
                        // still end its refresh state; cbDataShopList must accept null.
                        mRootView.cbDataShopList(null);
                    }
                });
    }

    // 指定花店接单（需支付密码）
    public void chooseShop(String orderCode, String shopAccountCode, String password) {
        // The pay password goes to the model together with the order and store codes, and nothing
        // is checked here first.
        mModel.chooseShop(orderCode, shopAccountCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        // Only the success flag reaches the view. There is no onError override, so
                        // after a network error only the error handler runs and cbDataRes is not
                        // called for that attempt.
                        mRootView.cbDataRes(response.isSuccess());
                    }
                });
    }
}
