/*
 * Maps ApplyShopContract.Model onto ApplyShopModel so Dagger supplies that implementation wherever
 * the interface is injected.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ApplyShopContract;
import com.app.huadaxia.mvp.model.ApplyShopModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ApplyShopModule {
    @Binds
    abstract ApplyShopContract.Model bindApplyShopModel(ApplyShopModel model);
}
