/*
 * Dagger module that binds StoreDetailInfoModel to StoreDetailInfoContract.Model, covering store
 * info, receipt images and likes.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StoreDetailInfoContract;
import com.app.huadaxia.mvp.model.StoreDetailInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreDetailInfoModule {
    @Binds
    abstract StoreDetailInfoContract.Model bindStoreDetailInfoModel(StoreDetailInfoModel model);
}
