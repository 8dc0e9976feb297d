/*
 * Serves the main screen: shop review status, the area-data version and area list, registering the
 * push client id, and opening an order's detail page from its code. Each request runs on an IO
 * thread, and its result is delivered to the view on the main thread. Request errors go to
 * mErrorHandler instead of the view. Area loading uses two calls: getAreaVersion reports the
 * server's version to the view, and getAreaInfo fetches the list and returns the caller's version
 * along with it.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.MainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    //店铺审核信息
    public void getShopMyInfo() {
        mModel.getShopMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopRecordStatusBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopRecordStatusBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setShopRecordStatus(response);
                    }
                });
    }

    //地区版本
    public void getAreaVersion() {
        // The emitted value is forwarded raw as Object, with no isSuccess check or message. The
        // view must interpret its shape.
        mModel.getAreaVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object version) {
                        mRootView.cbAreaVersion(version);
                    }
                });
    }

    //地区数据，带上新版本号
    public void getAreaInfo(long version) {
        // version is not part of the model call. It is captured and given back to cbAreaData
        // together with the province list.
        mModel.getAreaInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<ProvinceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProvinceBean> provinceBeans) {
                        // cbAreaData declares JSONException. It is caught and only printed here,
                        // so a failure while the view handles the data never turns into an
                        // onError.
                        try {
                            mRootView.cbAreaData(version, provinceBeans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //推送 cid
    public void setCid(String cid) {
        mModel.setCid(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataSetCid(response);
                    }
                });
    }

    // 下单人是当前账号 → 我发出的订单
    public void getOrderDetailInfoAndJumpOrderDetail(String code) {
        mModel.getOrderDetailInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailInfoBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Only a successful response with data opens the detail page. A rejected
                        // one shows the message, and a successful one with null data does nothing.
                        if (response.isSuccess() && response.getData() != null) {
                            // The flag is true only when someone is logged in and their account
                            // code equals the order's account code. For example, with no logged-in
                            // user it is false for any order.
                            mRootView.jumpOrderDetail(AppLifecyclesImpl.loginBean != null
                                    && AppLifecyclesImpl.loginBean.getAccountCode().equals(response.getData().getAccountCode()), code);
                        }
                    }
                });
    }
}
