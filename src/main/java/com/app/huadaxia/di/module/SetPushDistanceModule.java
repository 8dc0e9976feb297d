/*
 * Dagger module binding SetPushDistanceModel as the injected implementation of the
 * SetPushDistanceContract.Model interface.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.SetPushDistanceContract;
import com.app.huadaxia.mvp.model.SetPushDistanceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetPushDistanceModule {
    @Binds
    abstract SetPushDistanceContract.Model bindSetPushDistanceModel(SetPushDistanceModel model);
}
