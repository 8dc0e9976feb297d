/*
 * Supports editing a store's address: it reads the area data version, loads the province list and
 * saves the chosen address. getAreaInfo does not fetch the version itself. It carries the caller's
 * version through to cbAreaData alongside the province list, so the two arrive paired. Saving goes
 * through updateShopIndexNameOrArea, which shows any failure message and then hands the full
 * response to cbDataBase.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.StroreMannageSetAdressContract;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

@ActivityScope
public class StroreMannageSetAdressPresenter extends BasePresenter<StroreMannageSetAdressContract.Model, StroreMannageSetAdressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StroreMannageSetAdressPresenter(StroreMannageSetAdressContract.Model model, StroreMannageSetAdressContract.View rootView) {
        super(model, rootView);
    }

    //地区版本
    public void getAreaVersion() {
        // The version arrives as a plain Object, not a BaseResponse, so there is no isSuccess
        // check and no message. Errors go only to RxErrorHandler.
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
        // version is not sent to the model. The subscriber captures it and returns it with the
        // data.
        mModel.getAreaInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<ProvinceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProvinceBean> provinceBeans) {
                        // cbAreaData declares JSONException, so the call has to be wrapped. A
                        // thrown exception is only printed, and the view receives nothing further.
                        try {
                            mRootView.cbAreaData(version, provinceBeans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //修改店铺地址
    @SuppressWarnings("unchecked")
    public void updateShopIndexNameOrArea(StoreMannageActivity.UpdateShopParam param) {
        mModel.updateShopIndexNameOrArea(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataBase(response);
                    }
                });
    }
}
