/*
 * Dagger module binding StoreMannageModel as the implementation a component injects for
 * StoreMannageContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StoreMannageContract;
import com.app.huadaxia.mvp.model.StoreMannageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreMannageModule {
    @Binds
    abstract StoreMannageContract.Model bindStoreMannageModel(StoreMannageModel model);
}
