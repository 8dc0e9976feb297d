/*
 * Dagger module binding ShopUploadOrderPicModel as the implementation injected wherever
 * ShopUploadOrderPicContract.Model is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ShopUploadOrderPicContract;
import com.app.huadaxia.mvp.model.ShopUploadOrderPicModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopUploadOrderPicModule {
    @Binds
    abstract ShopUploadOrderPicContract.Model bindShopUploadOrderPicModel(ShopUploadOrderPicModel model);
}
