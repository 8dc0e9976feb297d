/*
 * Presenter for the store management screen that only binds its model and view through the
 * injected constructor. It defines no requests and injects no other collaborators.
 */
package com.app.huadaxia.mvp.presenter;

import com.app.huadaxia.mvp.contract.StoreManagementContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class StoreManagementPresenter extends BasePresenter<StoreManagementContract.Model, StoreManagementContract.View> {

    @Inject
    public StoreManagementPresenter(StoreManagementContract.Model model, StoreManagementContract.View rootView) {
        super(model, rootView);
    }
}
