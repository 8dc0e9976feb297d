/*
 * Presenter for the bind result screen. It holds injected error handler, Application, image loader
 * and app manager fields but defines no methods, so its behaviour is only what BasePresenter
 * provides.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.BindAliPayResultContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// 绑定结果页只显示，不发请求
@ActivityScope
public class BindAliPayResultPresenter extends BasePresenter<BindAliPayResultContract.Model, BindAliPayResultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BindAliPayResultPresenter(BindAliPayResultContract.Model model, BindAliPayResultContract.View rootView) {
        super(model, rootView);
    }
}
