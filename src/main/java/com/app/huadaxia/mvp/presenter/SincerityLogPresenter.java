/*
 * Fetches the store's sincerity log through the injected model and relays it to the view. The
 * request runs on the IO scheduler and its result is delivered on the Android main thread, so the
 * view callback can update UI. A failed response first shows its message, and then the same
 * response still goes to cbDataMessage.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.SincerityBean;
import com.app.huadaxia.mvp.contract.SincerityLogContract;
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
public class SincerityLogPresenter extends BasePresenter<SincerityLogContract.Model, SincerityLogContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, whose base onError hands transport errors to the
     * RxErrorHandler rather than to the view.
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
    public SincerityLogPresenter(SincerityLogContract.Model model, SincerityLogContract.View rootView) {
        super(model, rootView);
    }

    //诚信记录
    public void getSincerityLog() {
        mModel.getSincerityLog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SincerityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SincerityBean> response) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataMessage(response);
                    }
                });
    }
}
