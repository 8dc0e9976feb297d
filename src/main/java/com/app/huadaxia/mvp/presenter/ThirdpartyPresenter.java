/*
 * Requests a delivery quote for an order and places the delivery order, then reports each result
 * to the view. Both methods follow the same path: the model builds the request, it runs on the
 * RxJava io scheduler, and the reply is observed on the Android main thread. onNext then hands it
 * to the view, while transport and parsing failures go to the injected RxErrorHandler instead.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.ThirdpartyInfoBean;
import com.app.huadaxia.mvp.contract.ThirdpartyContract;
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
public class ThirdpartyPresenter extends BasePresenter<ThirdpartyContract.Model, ThirdpartyContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below. Failures that produce no response go to it, so
     * onNext sees only responses the server actually returned.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the activity's model and view, and BasePresenter keeps them as the mModel
     * and mRootView used by both requests.
     */
    @Inject
    public ThirdpartyPresenter(ThirdpartyContract.Model model, ThirdpartyContract.View rootView) {
        super(model, rootView);
    }

    // 配送报价
    public void getThirdpartyInfo(String area, String address, String receiverName, String lat, String lng,
                                  String receiverTel, String orderNumber, String goodsType, String remarks, String weight) {
        mModel.getThirdpartyInfo(area, address, receiverName, lat, lng, receiverTel, orderNumber, goodsType, remarks, weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ThirdpartyInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ThirdpartyInfoBean> response) {
                        // A rejected quote only shows the server message and skips
                        // cbDataThirdpartyInfo, so the view gets a quote callback only when
                        // isSuccess() holds.
                        if (response.isSuccess()) {
                            mRootView.cbDataThirdpartyInfo(response);
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }

    // 下配送单
    public void placeOrder(String peiSongOrderNumber, String totalFeeAfterSave, String orderNumber, String orderCode, String type) {
        mModel.placeOrder(peiSongOrderNumber, totalFeeAfterSave, orderNumber, orderCode, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The order callback fires on both outcomes with just a boolean, after any
                        // failure message. A rejected order shows its message, then calls
                        // cbDataplaceorder(false).
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbDataplaceorder(response.isSuccess());
                    }
                });
    }
}
