/*
 * Activity-scoped model with no request methods; it hands the repository manager to BaseModel and
 * keeps injected Gson and Application references until destruction.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.DetailShowActivityContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DetailShowActivityModel extends BaseModel implements DetailShowActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DetailShowActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before both injected references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
