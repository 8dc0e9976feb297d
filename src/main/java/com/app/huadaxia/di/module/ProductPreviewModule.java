/*
 * Dagger module binding ProductPreviewModel as the implementation supplied wherever
 * ProductPreviewContract.Model is injected.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ProductPreviewContract;
import com.app.huadaxia.mvp.model.ProductPreviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductPreviewModule {
    @Binds
    abstract ProductPreviewContract.Model bindProductPreviewModel(ProductPreviewModel model);
}
