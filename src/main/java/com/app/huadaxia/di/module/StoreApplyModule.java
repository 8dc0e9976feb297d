/*
 * Dagger module that supplies StoreApplyModel wherever a component injects
 * StoreApplyContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StoreApplyContract;
import com.app.huadaxia.mvp.model.StoreApplyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreApplyModule {
    @Binds
    abstract StoreApplyContract.Model bindStoreApplyModel(StoreApplyModel model);
}
