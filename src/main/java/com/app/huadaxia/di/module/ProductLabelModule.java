/*
 * Dagger module that binds ProductLabelModel to ProductLabelContract.Model for components that
 * install this module.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ProductLabelContract;
import com.app.huadaxia.mvp.model.ProductLabelModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductLabelModule {
    @Binds
    abstract ProductLabelContract.Model bindProductLabelModel(ProductLabelModel model);
}
