/*
 * Submits shop verification: it uploads certificate photos one by one, then sends the form as a
 * first or a repeat authentication. Each upload callback carries the imgType tag and local path
 * captured from the call. That lets the view tell which slot a reply belongs to, even when several
 * replies come back in a different order. Both authentication methods share one private
 * subscriber, so their results reach the view through the same callback.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.ShopVerifyDetailContract;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.ShopVerifyDetailActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShopVerifyDetailPresenter extends BasePresenter<ShopVerifyDetailContract.Model, ShopVerifyDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ShopVerifyDetailPresenter(ShopVerifyDetailContract.Model model, ShopVerifyDetailContract.View rootView) {
        super(model, rootView);
    }

    //上传证件照片，回调带回 tag 和本地路径
    public void uploadImg(String path, int imgType) {
        // Only the path is uploaded; imgType stays local and comes back with the result.
        mModel.uploadImg(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImgResBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadImgResBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Forwarded on failure too, with the same tag and path, so the view knows
                        // which slot the outcome belongs to.
                        mRootView.cbDataUploadImg(response, imgType, path);
                    }
                });
    }

    //首次认证
    public void addAuthentication(ShopVerifyDetailActivity.AuthParams params) {
        // The params object is built by the activity and passed to the model unchanged.
        baseRes(mModel.addAuthentication(params));
    }

    //再次认证
    public void addAuthenticationAgain(ShopVerifyDetailActivity.AuthParams params) {
        baseRes(mModel.addAuthenticationAgain(params));
    }

    /**
     * Shared by both authentication calls. It uses IO scheduling and main-thread delivery, shows
     * the message on failure, then calls cbDataAuthentication with the full response. Transport
     * errors go only to the error handler.
     */
    private void baseRes(Observable<BaseResponse> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.cbDataAuthentication(response);
                    }
                });
    }
}
