/*
 * Dagger module binding OrderModel to OrderContract.Model, an interface that declares no methods
 * of its own.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.OrderContract;
import com.app.huadaxia.mvp.model.OrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderModule {
    @Binds
    abstract OrderContract.Model bindOrderModel(OrderModel model);
}
