/*
 * Activity-scoped presenter that only hands the injected model and view to BasePresenter and adds
 * no behaviour of its own.
 */
package com.app.huadaxia.mvp.presenter;

import com.app.huadaxia.mvp.contract.ProductLabelContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ProductLabelPresenter extends BasePresenter<ProductLabelContract.Model, ProductLabelContract.View> {

    @Inject
    public ProductLabelPresenter(ProductLabelContract.Model model, ProductLabelContract.View rootView) {
        super(model, rootView);
    }
}
