/*
 * Dagger module telling components to supply EditGoodsImgNumModel whenever
 * EditGoodsImgNumContract.Model is injected; Dagger must construct the model itself.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.EditGoodsImgNumContract;
import com.app.huadaxia.mvp.model.EditGoodsImgNumModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditGoodsImgNumModule {
    @Binds
    abstract EditGoodsImgNumContract.Model bindEditGoodsImgNumModel(EditGoodsImgNumModel model);
}
