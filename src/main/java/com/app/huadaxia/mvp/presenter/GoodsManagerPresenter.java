/*
 * Wires the injected model and view for the goods manager screen and starts no requests.
 */
package com.app.huadaxia.mvp.presenter;

import com.app.huadaxia.mvp.contract.GoodsManagerContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class GoodsManagerPresenter extends BasePresenter<GoodsManagerContract.Model, GoodsManagerContract.View> {

    @Inject
    public GoodsManagerPresenter(GoodsManagerContract.Model model, GoodsManagerContract.View rootView) {
        super(model, rootView);
    }
}
