/*
 * Presenter for the image-examples screen that only passes its injected model and view to
 * BasePresenter. It defines no requests, fields or view callbacks of its own.
 */
package com.app.huadaxia.mvp.presenter;

import com.app.huadaxia.mvp.contract.MainImageExamplesContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class MainImageExamplesPresenter extends BasePresenter<MainImageExamplesContract.Model, MainImageExamplesContract.View> {

    @Inject
    public MainImageExamplesPresenter(MainImageExamplesContract.Model model, MainImageExamplesContract.View rootView) {
        super(model, rootView);
    }
}
