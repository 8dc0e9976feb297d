/*
 * Loads the feedback problem categories and submits a store's feedback. feedbackProblemList treats
 * an empty or missing list the same as a failure, so the view's list callback only ever gets at
 * least one item. savaFeedback shows any failure message and then reports the outcome as a boolean
 * through cbDataRes.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.ProblemBean;
import com.app.huadaxia.mvp.contract.StoreFeedbackContract;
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
public class StoreFeedbackPresenter extends BasePresenter<StoreFeedbackContract.Model, StoreFeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StoreFeedbackPresenter(StoreFeedbackContract.Model model, StoreFeedbackContract.View rootView) {
        super(model, rootView);
    }

    // 反馈问题分类
    public void feedbackProblemList() {
        mModel.feedbackProblemList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ProblemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ProblemBean>> response) {
                        // Example: a success response carrying an empty list fails the size check,
                        // so the view gets no list and only a message. String.valueOf renders a
                        // null message as "null".
                        if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
                            mRootView.cbDatafeedbackProblemList(response.getData());
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }
                });
    }

    // 提交反馈
    public void savaFeedback(String shopCode, String describe, String id, String problemName) {
        // The chosen category's id and problemName are sent along with the free-text describe.
        // Transport errors reach only RxErrorHandler, so cbDataRes is not called in that case.
        mModel.savaFeedback(shopCode, describe, id, problemName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        mRootView.cbDataRes(response.isSuccess());
                    }
                });
    }
}
