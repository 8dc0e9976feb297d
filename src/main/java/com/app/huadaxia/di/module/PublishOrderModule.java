/*
 * Dagger module that maps PublishOrderContract.Model to PublishOrderModel, which Dagger must be
 * able to construct itself.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.PublishOrderContract;
import com.app.huadaxia.mvp.model.PublishOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PublishOrderModule {
    @Binds
    abstract PublishOrderContract.Model bindPublishOrderModel(PublishOrderModel model);
}
