/*
 * Dagger module that maps OrderReceivedDetailContract.Model to OrderReceivedDetailModel, so
 * dependents injected with the interface receive that model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.OrderReceivedDetailContract;
import com.app.huadaxia.mvp.model.OrderReceivedDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderReceivedDetailModule {
    @Binds
    abstract OrderReceivedDetailContract.Model bindOrderReceivedDetailModel(OrderReceivedDetailModel model);
}
