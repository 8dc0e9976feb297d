/*
 * Loads home fragment data in three independent requests: banner and article content, the feature
 * grid and the area list. Each runs on the IO scheduler and calls back on the main thread. The
 * first two show msg on a failed response and still pass it on. The feature grid also reports
 * thrown errors as null, so the view can fall back to its default entry. The area list is a bare
 * List with no success flag, and it goes to the view with the version the caller supplied.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.HomeBean;
import com.app.huadaxia.bean.HomeFeaturesBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.HomeContract;
import com.jess.arms.di.scope.FragmentScope;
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

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    //轮播图、文章
    public void getHomeData() {
        mModel.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Failed responses reach setHomeData too, so the view checks isSuccess
                        // before filling banners and articles.
                        mRootView.setHomeData(response);
                    }
                });
    }

    //功能区；失败时回传 null，只留“更多”
    public void getHomeFeaturesData() {
        mModel.getHomeFeatures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<HomeFeaturesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<HomeFeaturesBean>> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setHomeFeaturesData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // null means the request itself failed; the view then shows only its
                        // fallback entry.
                        mRootView.setHomeFeaturesData(null);
                    }
                });
    }

    //地区数据，带上新版本号
    public void getAreaInfo(long version) {
        // version is not sent to the model; it only travels with the result to cbAreaData, for
        // example to record which version the stored data matches.
        mModel.getAreaInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<ProvinceBean>>(mErrorHandler) {
                    // There is no BaseResponse wrapper here, so there is no isSuccess check or
                    // message; every emitted list is passed on as is.
                    @Override
                    public void onNext(List<ProvinceBean> provinceBeans) {
                        try {
                            mRootView.cbAreaData(version, provinceBeans);
                        } catch (JSONException e) {
                            // A JSONException raised by cbAreaData is only printed, so that area
                            // update is dropped and no message is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
