/*
 * Dagger module that maps SetOrderTypeContract.Model to SetOrderTypeModel, so the interface's
 * users receive that class.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.SetOrderTypeContract;
import com.app.huadaxia.mvp.model.SetOrderTypeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetOrderTypeModule {
    @Binds
    abstract SetOrderTypeContract.Model bindSetOrderTypeModel(SetOrderTypeModel model);
}
