/*
 * Presenter for the add-product screen with no requests and no injected fields. It just passes the
 * injected model and view to BasePresenter.
 */
package com.app.huadaxia.mvp.presenter;

import com.app.huadaxia.mvp.contract.AddProductContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class AddProductPresenter extends BasePresenter<AddProductContract.Model, AddProductContract.View> {

    @Inject
    public AddProductPresenter(AddProductContract.Model model, AddProductContract.View rootView) {
        super(model, rootView);
    }
}
