/*
 * Dagger module binding StoreStuffUploadPicModel as the implementation supplied wherever
 * StoreStuffUploadPicContract.Model is injected by a component.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StoreStuffUploadPicContract;
import com.app.huadaxia.mvp.model.StoreStuffUploadPicModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreStuffUploadPicModule {
    @Binds
    abstract StoreStuffUploadPicContract.Model bindStoreStuffUploadPicModel(StoreStuffUploadPicModel model);
}
