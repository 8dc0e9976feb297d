/*
 * Dagger module that binds ShopVerifyDetailModel to ShopVerifyDetailContract.Model, the image
 * upload and first or repeat authentication requests.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ShopVerifyDetailContract;
import com.app.huadaxia.mvp.model.ShopVerifyDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopVerifyDetailModule {
    @Binds
    abstract ShopVerifyDetailContract.Model bindShopVerifyDetailModel(ShopVerifyDetailModel model);
}
