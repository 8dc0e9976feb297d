/*
 * Activity-scoped model for the splash screen that only passes the repository manager to
 * BaseModel. It declares no requests and holds no fields.
 */
package com.app.huadaxia.mvp.model;

import com.app.huadaxia.mvp.contract.SplashContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
