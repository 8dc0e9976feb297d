/*
 * Dagger module that binds SetBondModel to the SetBondContract.Model interface for injection.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.SetBondContract;
import com.app.huadaxia.mvp.model.SetBondModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetBondModule {
    @Binds
    abstract SetBondContract.Model bindSetBondModel(SetBondModel model);
}
