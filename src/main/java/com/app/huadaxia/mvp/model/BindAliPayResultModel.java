/*
 * Activity-scoped model that holds injected Gson and Application references and defines no request
 * methods of its own; it only passes the repository manager on to BaseModel.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.BindAliPayResultContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BindAliPayResultModel extends BaseModel implements BindAliPayResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindAliPayResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both injected references are cleared so this instance
        // no longer holds them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
