/*
 * Backs the settings screen: user info, the voice push switch, the overlay permission, area data
 * refresh and logout. Network calls run on the IO scheduler and deliver on the main thread; most
 * show the server message on failure and still forward the response. Area data takes two steps:
 * getAreaVersion reports a version to the view, then getAreaInfo receives that version and hands
 * it back untouched alongside the fetched provinces. requestPermission makes no network call and
 * answers either at once through switchWindow or later through the activity result.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.app.huadaxia.bean.UserInfoBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.SettingContract;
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

import org.json.JSONException;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    //用户信息：店铺认证、支付宝绑定、推送开关
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Forwarded even on failure, so the view must check isSuccess before
                        // reading the user data.
                        mRootView.cbUserInfoData(response);
                    }
                });
    }

    //语音推送开关；回调带上请求的值，失败时界面把开关拨回
    public void editPushMsg(boolean open) {
        mModel.editPushMsg(open)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // open is captured from the call, so the view learns which state was
                        // requested even though the reply carries no switch value.
                        mRootView.cbDataPushMsg(response, open);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the error handler deal with the throwable before the view is told.
                        super.onError(t);
                        // A freshly built BaseResponse plus the requested value still gives the
                        // view a callback after a transport error, so it can correct the switch.
                        // The null check skips this once the view is gone.
                        if (mRootView != null) mRootView.cbDataPushMsg(new BaseResponse(), open);
                    }
                });
    }

    /**
     * 悬浮窗权限：已有则直接开启；否则打开系统授权页，结果回到界面的 onActivityResult(requestCode)
     */
    public void requestPermission(Activity activity, int requestCode) {
        // The SDK check must come first. Settings.canDrawOverlays exists only from API 23, and the
        // short-circuit keeps it from being called on older devices, where the overlay permission
        // is granted at install. For example, on API 22 the first test is true and the window
        // switches on directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            mRootView.switchWindow(true);
            return;
        }
        // The package: URI opens the overlay settings page for this app itself.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        // requestCode lets the activity match the returned result; this method does not re-check
        // the permission afterwards.
        activity.startActivityForResult(intent, requestCode);
    }

    //地区版本号
    public void getAreaVersion() {
        mModel.getAreaVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object version) {
                        // The raw value is passed on with no success check or cast, so the view
                        // decides its type and whether it is newer.
                        mRootView.cbAreaVersion(version);
                    }
                });
    }

    //地区数据，带上新版本号
    public void getAreaInfo(long version) {
        // version is not sent. The model call takes no arguments, and the number only travels back
        // with the result.
        mModel.getAreaInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<ProvinceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProvinceBean> provinceBeans) {
                        try {
                            // cbAreaData may throw JSONException. Catching it here keeps a parse
                            // failure in the view away from the error handler; the exception is
                            // only printed.
                            mRootView.cbAreaData(version, provinceBeans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //退出登录
    public void logout(String cid) {
        // cid is the only value sent with the logout request and is passed unchanged.
        mModel.logout(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) mRootView.showMessage(String.valueOf(response.getMsg()));
                        // Forwarded for both outcomes, so logoutCallBack must check isSuccess
                        // before ending the session on its side.
                        mRootView.logoutCallBack(response);
                    }
                });
    }
}
