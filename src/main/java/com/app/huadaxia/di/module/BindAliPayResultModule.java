/*
 * Binds BindAliPayResultContract.Model to BindAliPayResultModel, so components using this module
 * provide that model for the interface.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.BindAliPayResultContract;
import com.app.huadaxia.mvp.model.BindAliPayResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindAliPayResultModule {
    @Binds
    abstract BindAliPayResultContract.Model bindBindAliPayResultModel(BindAliPayResultModel model);
}
