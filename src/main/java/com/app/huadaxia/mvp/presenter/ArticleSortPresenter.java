/*
 * Loads the article categories with no parameters and gives the list to the sort view. The call
 * runs on IO, delivery happens on the main thread, and thrown errors are handled only by the
 * injected RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.ArticleSortBean;
import com.app.huadaxia.mvp.contract.ArticleSortContract;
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
public class ArticleSortPresenter extends BasePresenter<ArticleSortContract.Model, ArticleSortContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ArticleSortPresenter(ArticleSortContract.Model model, ArticleSortContract.View rootView) {
        super(model, rootView);
    }

    public void getArticleSort() {
        mModel.getArticleSort()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ArticleSortBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ArticleSortBean>> response) {
                        // Three outcomes are possible. Success with data calls articleSortResult,
                        // and any failure shows the server message. Success with null data does
                        // nothing, leaving the view with no callback and no message.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.articleSortResult(response.getData());
                        } else if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }
}
