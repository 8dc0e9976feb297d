/*
 * Dagger module binding SetOrderDistanceModel as the implementation a component injects for
 * SetOrderDistanceContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.SetOrderDistanceContract;
import com.app.huadaxia.mvp.model.SetOrderDistanceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetOrderDistanceModule {
    @Binds
    abstract SetOrderDistanceContract.Model bindSetOrderDistanceModel(SetOrderDistanceModel model);
}
