/*
 * Binds BindAliPayContract.Model to BindAliPayModel; Dagger supplies the model whenever the
 * contract interface is injected.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.BindAliPayContract;
import com.app.huadaxia.mvp.model.BindAliPayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindAliPayModule {
    @Binds
    abstract BindAliPayContract.Model bindBindAliPayModel(BindAliPayModel model);
}
