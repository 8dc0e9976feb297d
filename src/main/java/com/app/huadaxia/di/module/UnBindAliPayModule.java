/*
 * Dagger module that supplies UnBindAliPayModel wherever a component injects
 * UnBindAliPayContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.UnBindAliPayContract;
import com.app.huadaxia.mvp.model.UnBindAliPayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UnBindAliPayModule {
    @Binds
    abstract UnBindAliPayContract.Model bindUnBindAliPayModel(UnBindAliPayModel model);
}
