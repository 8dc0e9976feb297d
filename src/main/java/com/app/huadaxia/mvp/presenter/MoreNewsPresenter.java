/*
 * Loads one page of news for a category. getNews sends categoryCode and page to the model on an IO
 * thread and hands the response to cbDataNews on the main thread. A rejected response shows the
 * server message and is still delivered, while a failed request delivers null. The view therefore
 * hears back whether the request succeeds, is rejected or fails.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.NewsBean;
import com.app.huadaxia.mvp.contract.MoreNewsContract;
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
public class MoreNewsPresenter extends BasePresenter<MoreNewsContract.Model, MoreNewsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MoreNewsPresenter(MoreNewsContract.Model model, MoreNewsContract.View rootView) {
        super(model, rootView);
    }

    // 失败时回传 null，列表结束刷新
    public void getNews(String categoryCode, int page) {
        // page goes through unchanged, and the presenter does no paging arithmetic of its own.
        mModel.getNews(categoryCode, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NewsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<NewsBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataNews(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Keep super.onError first: it gives t to mErrorHandler, and only then
                        // does the view get null in place of a response.
                        super.onError(t);
                        mRootView.cbDataNews(null);
                    }
                });
    }
}
