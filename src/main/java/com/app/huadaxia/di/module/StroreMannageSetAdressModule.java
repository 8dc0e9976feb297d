/*
 * Dagger module that binds StroreMannageSetAdressModel to StroreMannageSetAdressContract.Model for
 * components that install this module.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StroreMannageSetAdressContract;
import com.app.huadaxia.mvp.model.StroreMannageSetAdressModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StroreMannageSetAdressModule {
    @Binds
    abstract StroreMannageSetAdressContract.Model bindStroreMannageSetAdressModel(StroreMannageSetAdressModel model);
}
