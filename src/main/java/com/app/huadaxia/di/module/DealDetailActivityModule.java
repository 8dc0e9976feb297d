/*
 * Maps DealDetailActivityContract.Model to DealDetailActivityModel, so components using this
 * module inject that model for the interface.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.DealDetailActivityContract;
import com.app.huadaxia.mvp.model.DealDetailActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DealDetailActivityModule {
    @Binds
    abstract DealDetailActivityContract.Model bindDealDetailActivityModel(DealDetailActivityModel model);
}
