/*
 * Activity-scoped presenter that only hands its model and view to BasePresenter. The four injected
 * fields (error handler, application, image loader, app manager) are set by field injection after
 * the constructor runs, so they are still null inside it.
 */
package com.app.huadaxia.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.MicroFlowerShopContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MicroFlowerShopPresenter extends BasePresenter<MicroFlowerShopContract.Model, MicroFlowerShopContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MicroFlowerShopPresenter(MicroFlowerShopContract.Model model, MicroFlowerShopContract.View rootView) {
        super(model, rootView);
    }
}
