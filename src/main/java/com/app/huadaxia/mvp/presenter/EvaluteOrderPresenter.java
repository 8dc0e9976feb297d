/*
 * Supports order evaluation: uploading evaluation images one by one, then submitting the
 * evaluation. Both requests run on the IO scheduler and call back on the main thread. Uploads pass
 * every response to the view, while the submit calls its success callback only on success and
 * otherwise shows msg. On a thrown error both just hide the loading indicator, so the view gets no
 * result callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.EvaluteOrderContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.app.huadaxia.mvp.ui.activity.order.EvaluteOrderActivity;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;


@ActivityScope
public class EvaluteOrderPresenter extends BasePresenter<EvaluteOrderContract.Model, EvaluteOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EvaluteOrderPresenter(EvaluteOrderContract.Model model, EvaluteOrderContract.View rootView) {
        super(model, rootView);
    }

    // 上传单张图片；失败时仍回传，页面停在当前图片
    public void uploadImg(String filePath) {
        mModel.uploadImg(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImgResBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadImgResBean> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                        // Failed uploads reach the view as well, which checks isSuccess before
                        // using the returned image data.
                        mRootView.cbUploadImgResData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // This is the only view effect of a thrown upload error, so the view must
                        // not wait for a result callback.
                        mRootView.hideLoading();
                    }
                });
    }

    // 提交评价
    public void evaluateOrder(EvaluteOrderActivity.EvaluateOrderParam param) {
        // param is built by the activity and passed to the model unchanged.
        mModel.evaluateOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Hiding the indicator before branching clears it on both success and
                        // failure.
                        mRootView.hideLoading();
                        if (response.isSuccess()) {
                            // The success callback carries no data, so anything the view needs
                            // afterwards must already be held there.
                            mRootView.cbDataEvaluateSuccess();
                        } else {
                            mRootView.showMessage(String.valueOf(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A thrown submit error only clears the indicator; the evaluation can then
                        // be submitted again.
                        mRootView.hideLoading();
                    }
                });
    }
}
