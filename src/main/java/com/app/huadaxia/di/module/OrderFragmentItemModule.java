/*
 * Dagger module binding OrderFragmentItemModel as the implementation a component hands out for
 * OrderFragmentItemContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.OrderFragmentItemContract;
import com.app.huadaxia.mvp.model.OrderFragmentItemModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderFragmentItemModule {
    @Binds
    abstract OrderFragmentItemContract.Model bindOrderFragmentItemModel(OrderFragmentItemModel model);
}
