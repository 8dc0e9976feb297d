/*
 * Dagger module binding MicroFlowerShopModel as the implementation a component injects for
 * MicroFlowerShopContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.MicroFlowerShopContract;
import com.app.huadaxia.mvp.model.MicroFlowerShopModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MicroFlowerShopModule {
    @Binds
    abstract MicroFlowerShopContract.Model bindMicroFlowerShopModel(MicroFlowerShopModel model);
}
