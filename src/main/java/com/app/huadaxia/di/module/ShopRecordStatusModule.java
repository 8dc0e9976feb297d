package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.HomeContract;
import com.app.huadaxia.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

/**
 * The shop-status model lives nested in RegisterModel; the same service also feeds UserModel.
 */
@Module
public abstract class ShopRecordStatusModule {
    @Binds
    abstract HomeContract.ShopRecordStatusContract.Model bindShopRecordStatusModel(RegisterModel.ShopRecordStatusModel model);
}
