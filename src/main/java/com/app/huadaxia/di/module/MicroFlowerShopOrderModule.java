/*
 * Dagger module that maps MicroFlowerShopOrderContract.Model to MicroFlowerShopOrderModel, so code
 * depending on the interface receives that model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.MicroFlowerShopOrderContract;
import com.app.huadaxia.mvp.model.MicroFlowerShopOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MicroFlowerShopOrderModule {
    @Binds
    abstract MicroFlowerShopOrderContract.Model bindMicroFlowerShopOrderModel(MicroFlowerShopOrderModel model);
}
