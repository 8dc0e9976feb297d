/*
 * Fragment-scoped presenter for the accept-order screen that only wires an injected model and view
 * into BasePresenter. It defines no requests. Its error handler, image loader, app manager and
 * Application fields are filled by field injection after the constructor runs.
 */
package com.app.huadaxia.mvp.presenter;

import android.app.Application;

import com.app.huadaxia.mvp.contract.AcceptOrderContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class AcceptOrderPresenter extends BasePresenter<AcceptOrderContract.Model, AcceptOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AcceptOrderPresenter(AcceptOrderContract.Model model, AcceptOrderContract.View rootView) {
        super(model, rootView);
    }
}
