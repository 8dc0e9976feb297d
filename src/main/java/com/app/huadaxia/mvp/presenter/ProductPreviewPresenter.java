/*
 * Activity-scoped presenter that only hands the injected model and view to BasePresenter and adds
 * no behaviour of its own.
 */
package com.app.huadaxia.mvp.presenter;

import com.app.huadaxia.mvp.contract.ProductPreviewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ProductPreviewPresenter extends BasePresenter<ProductPreviewContract.Model, ProductPreviewContract.View> {

    @Inject
    public ProductPreviewPresenter(ProductPreviewContract.Model model, ProductPreviewContract.View rootView) {
        super(model, rootView);
    }
}
