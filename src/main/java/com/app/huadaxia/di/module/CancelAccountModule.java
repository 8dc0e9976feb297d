/*
 * Maps CancelAccountContract.Model onto CancelAccountModel; requests for the interface are served
 * with that implementation by Dagger.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.CancelAccountContract;
import com.app.huadaxia.mvp.model.CancelAccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CancelAccountModule {
    @Binds
    abstract CancelAccountContract.Model bindCancelAccountModel(CancelAccountModel model);
}
