/*
 * Activity-scoped model for the distribution area screen that sends no requests. It only holds the
 * injected Gson and Application and drops them when destroyed.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.DistributionAreaContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DistributionAreaModel extends BaseModel implements DistributionAreaContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DistributionAreaModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so neither injected reference outlives the model.
        this.mGson = null;
        this.mApplication = null;
    }
}
