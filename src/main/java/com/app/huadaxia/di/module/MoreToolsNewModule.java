/*
 * Dagger module binding MoreToolsNewModel as the implementation injected wherever
 * MoreToolsNewContract.Model is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.MoreToolsNewContract;
import com.app.huadaxia.mvp.model.MoreToolsNewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MoreToolsNewModule {
    @Binds
    abstract MoreToolsNewContract.Model bindMoreToolsNewModel(MoreToolsNewModel model);
}
