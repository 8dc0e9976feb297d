/*
 * Binds ApplyLogContract.Model to ApplyLogModel, so injecting the contract type yields that model,
 * which Dagger must be able to build.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ApplyLogContract;
import com.app.huadaxia.mvp.model.ApplyLogModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ApplyLogModule {
    @Binds
    abstract ApplyLogContract.Model bindApplyLogModel(ApplyLogModel model);
}
