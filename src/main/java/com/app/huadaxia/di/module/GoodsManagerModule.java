/*
 * Dagger module that binds GoodsManagerModel to GoodsManagerContract.Model; Dagger reads the
 * abstract method and never calls it.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.GoodsManagerContract;
import com.app.huadaxia.mvp.model.GoodsManagerModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoodsManagerModule {
    @Binds
    abstract GoodsManagerContract.Model bindGoodsManagerModel(GoodsManagerModel model);
}
