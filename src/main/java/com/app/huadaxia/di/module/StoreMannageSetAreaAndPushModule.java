/*
 * Dagger module that maps StoreMannageSetAreaAndPushContract.Model to
 * StoreMannageSetAreaAndPushModel, so code injected with the interface receives that model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StoreMannageSetAreaAndPushContract;
import com.app.huadaxia.mvp.model.StoreMannageSetAreaAndPushModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreMannageSetAreaAndPushModule {
    @Binds
    abstract StoreMannageSetAreaAndPushContract.Model bindStoreMannageSetAreaAndPushModel(StoreMannageSetAreaAndPushModel model);
}
