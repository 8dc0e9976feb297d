/*
 * Loads and edits the account profile. It fetches the user info, uploads an avatar or shop logo
 * image, saves the uploaded image as the user's head image or the shop's logo, and saves contact
 * fields. Each request runs on the io scheduler and is observed on the main thread. On a delivered
 * response the failure message is shown first, then the response goes to the view; failures
 * without a response go to RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.app.huadaxia.mvp.contract.UserInfoSetContract;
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
public class UserInfoSetPresenter extends BasePresenter<UserInfoSetContract.Model, UserInfoSetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public UserInfoSetPresenter(UserInfoSetContract.Model model, UserInfoSetContract.View rootView) {
        super(model, rootView);
    }

    //账号信息
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoSetBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoSetBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // setUserInfoData receives failed responses too, so it must check
                        // isSuccess() before reading the profile.
                        mRootView.setUserInfoData(response);
                    }
                });
    }

    //上传头像/店铺logo图片；界面在回调里自己 hideLoading，出错时这里收起
    public void uploadImg(String path) {
        // The spinner is raised on the calling thread before the request is subscribed, so this
        // method must be called from the main thread. uploadImg is the only method here that shows
        // loading.
        mRootView.showLoading();
        mModel.uploadImg(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImgResBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadImgResBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.setUploadImgResData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError first hands the error to RxErrorHandler. The null check
                        // skips hiding when no view is attached any more, since this branch is the
                        // only one here that hides the spinner.
                        super.onError(t);
                        if (mRootView != null) mRootView.hideLoading();
                    }
                });
    }

    //保存用户头像，成功后界面再保存资料
    public void saveUserHeadImg(String url, String picCacheKey) {
        mModel.saveHeadImg(url, picCacheKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // saveUserHead is called on failure too, so the follow-up profile save in
                        // the view has to depend on isSuccess().
                        mRootView.saveUserHead(response);
                    }
                });
    }

    //保存店铺logo：不走 saveUserHead（那会用未加载的空资料去保存），直接按保存结果收尾
    public void saveShopHeadImg(String url) {
        mModel.saveImg(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Reuses saveUserInfoData, the same callback saveUserInfo ends with, so a
                        // logo save finishes the way a profile save does.
                        mRootView.saveUserInfoData(response);
                    }
                });
    }

    //保存资料
    public void saveUserInfo(String mobileNumber, String spareNumber, String qq, String airlineNumber, String weChat) {
        // The five contact fields go to the model as given, and null or empty values are not
        // checked here.
        mModel.saveUserInfo(mobileNumber, spareNumber, qq, airlineNumber, weChat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.saveUserInfoData(response);
                    }
                });
    }
}
