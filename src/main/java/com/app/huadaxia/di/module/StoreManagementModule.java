/*
 * Dagger module that supplies StoreManagementModel for injections of StoreManagementContract.Model
 * in components installing it.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StoreManagementContract;
import com.app.huadaxia.mvp.model.StoreManagementModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreManagementModule {
    @Binds
    abstract StoreManagementContract.Model bindStoreManagementModel(StoreManagementModel model);
}
