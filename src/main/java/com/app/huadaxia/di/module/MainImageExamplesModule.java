/*
 * Dagger module that binds MainImageExamplesModel to MainImageExamplesContract.Model, so Dagger
 * passes the concrete model wherever the interface is injected.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.MainImageExamplesContract;
import com.app.huadaxia.mvp.model.MainImageExamplesModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainImageExamplesModule {
    @Binds
    abstract MainImageExamplesContract.Model bindMainImageExamplesModel(MainImageExamplesModel model);
}
