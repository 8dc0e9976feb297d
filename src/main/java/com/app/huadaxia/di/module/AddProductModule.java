/*
 * Maps AddProductContract.Model onto AddProductModel; Dagger then provides the model instance
 * whenever the interface is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.AddProductContract;
import com.app.huadaxia.mvp.model.AddProductModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddProductModule {
    @Binds
    abstract AddProductContract.Model bindAddProductModel(AddProductModel model);
}
