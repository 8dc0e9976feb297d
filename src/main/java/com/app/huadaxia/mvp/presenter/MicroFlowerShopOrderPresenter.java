/*
 * Presenter for the micro flower shop order contract. It stores its injected model and view
 * through BasePresenter and receives the error handler, application, image loader and app manager
 * by field injection. No method here makes a request or calls the view.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.MicroFlowerShopOrderContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MicroFlowerShopOrderPresenter extends BasePresenter<MicroFlowerShopOrderContract.Model, MicroFlowerShopOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MicroFlowerShopOrderPresenter(MicroFlowerShopOrderContract.Model model, MicroFlowerShopOrderContract.View rootView) {
        super(model, rootView);
    }
}
