/*
 * Dagger module binding MicroFlowerShopOrderScreenModel to
 * MicroFlowerShopOrderScreenContract.Model; Dagger builds the model itself, since @Binds methods
 * have no body.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.MicroFlowerShopOrderScreenContract;
import com.app.huadaxia.mvp.model.MicroFlowerShopOrderScreenModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MicroFlowerShopOrderScreenModule {
    @Binds
    abstract MicroFlowerShopOrderScreenContract.Model bindMicroFlowerShopOrderScreenModel(MicroFlowerShopOrderScreenModel model);
}
