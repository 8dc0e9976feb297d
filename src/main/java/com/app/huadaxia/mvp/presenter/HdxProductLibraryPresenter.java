/*
 * Wires the injected model and view for the product library screen and starts no requests.
 */
package com.app.huadaxia.mvp.presenter;

import com.app.huadaxia.mvp.contract.HdxProductLibraryContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class HdxProductLibraryPresenter extends BasePresenter<HdxProductLibraryContract.Model, HdxProductLibraryContract.View> {

    @Inject
    public HdxProductLibraryPresenter(HdxProductLibraryContract.Model model, HdxProductLibraryContract.View rootView) {
        super(model, rootView);
    }
}
