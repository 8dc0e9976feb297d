/*
 * Fetches the list of tool entries for the more-tools screen in one request. The model call runs
 * on an IO thread, and the whole response, list included, is handed to cdMoreToolsNewData on the
 * main thread.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.MoreToolsNewBean;
import com.app.huadaxia.mvp.contract.MoreToolsNewContract;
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

@ActivityScope
public class MoreToolsNewPresenter extends BasePresenter<MoreToolsNewContract.Model, MoreToolsNewContract.View> {
    /**
     * Given to the subscriber so that request errors are handled centrally rather than in this
     * presenter.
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
    public MoreToolsNewPresenter(MoreToolsNewContract.Model model, MoreToolsNewContract.View rootView) {
        super(model, rootView);
    }

    public void getMoreToolsNew() {
        mModel.getMoreToolsNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MoreToolsNewBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MoreToolsNewBean>> response) {
                        // A rejected response shows its message and is still passed on, so the
                        // view must check isSuccess before reading the list. A failed request
                        // reaches only mErrorHandler, and the view gets no callback.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cdMoreToolsNewData(response);
                    }
                });
    }
}
