/*
 * Drives the diagnosis screen through three independent actions: fetching a diagnosis result,
 * requesting runtime permissions and sending a test push message. The network calls run on the IO
 * scheduler and call back on the main thread. The permission request reports to the view only once
 * every permission has had an answer. Diagnosis errors reach the view as null so it can show a
 * failure, while test-message errors stop at RxErrorHandler.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.app.huadaxia.bean.DiagnosisBean;
import com.app.huadaxia.mvp.contract.DiagnosisAppContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DiagnosisAppPresenter extends BasePresenter<DiagnosisAppContract.Model, DiagnosisAppContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public DiagnosisAppPresenter(DiagnosisAppContract.Model model, DiagnosisAppContract.View rootView) {
        super(model, rootView);
    }

    //诊断信息；出错时回调 null，界面写出失败信息
    public void getDiagnosisResult() {
        // A failed response shows msg and is still passed to diagnosisResult, so the view sees
        // both outcomes through one callback.
        mModel.getDiagnosisResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DiagnosisBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DiagnosisBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.diagnosisResult(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is reported first, then the view is told with null if it is
                        // still attached; null means the request failed outright.
                        super.onError(t);
                        if (mRootView != null) mRootView.diagnosisResult(null);
                    }
                });
    }

    //申请一行的权限，全部有了答复后刷新列表
    public void requestPermission(FragmentActivity activity, String[] permissions) {
        // requestEach emits one Permission per name. onNext ignores them, so openPermissionResult
        // must re-read the permission state itself. No subscribeOn is used because the request is
        // shown on the activity.
        new RxPermissions(activity).requestEach(permissions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<RxPermissions.Permission>(mErrorHandler) {
                    @Override
                    public void onNext(RxPermissions.Permission permission) {
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs only after every emitted answer, so the list refreshes
                        // once per call rather than once per permission.
                        if (mRootView != null) mRootView.openPermissionResult();
                    }
                });
    }

    //测试消息
    public void sendMessageTest(String message) {
        mModel.sendMessageTest(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Unlike the other requests, msg is shown on success as well, so the
                        // tester always sees the server's reply.
                        mRootView.showMessage(String.valueOf(response.getMsg()));
                        mRootView.sendPushMsgTestResult(response);
                    }
                });
    }
}
