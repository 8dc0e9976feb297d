/*
 * Dagger module binding StoreDetailInfoImgsModel to StoreDetailInfoImgsContract.Model, the paged
 * receipt-image list and like or dislike requests.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StoreDetailInfoImgsContract;
import com.app.huadaxia.mvp.model.StoreDetailInfoImgsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreDetailInfoImgsModule {
    @Binds
    abstract StoreDetailInfoImgsContract.Model bindStoreDetailInfoImgsModel(StoreDetailInfoImgsModel model);
}
