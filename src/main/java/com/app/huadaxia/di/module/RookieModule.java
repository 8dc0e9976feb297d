/*
 * Dagger module that supplies RookieModel wherever a component injects RookieContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.RookieContract;
import com.app.huadaxia.mvp.model.RookieModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RookieModule {
    @Binds
    abstract RookieContract.Model bindRookieModel(RookieModel model);
}
