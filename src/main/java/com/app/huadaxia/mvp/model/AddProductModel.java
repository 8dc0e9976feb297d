/*
 * Model for the add-product screen. Injection supplies its repository manager through the
 * constructor and Gson and Application into fields, and it declares no request methods of its own.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.AddProductContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddProductModel extends BaseModel implements AddProductContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddProductModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After base cleanup, both injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
