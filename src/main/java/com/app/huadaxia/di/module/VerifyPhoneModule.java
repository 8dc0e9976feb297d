/*
 * Dagger module that supplies VerifyPhoneModel wherever a component injects
 * VerifyPhoneContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.VerifyPhoneContract;
import com.app.huadaxia.mvp.model.VerifyPhoneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VerifyPhoneModule {
    @Binds
    abstract VerifyPhoneContract.Model bindVerifyPhoneModel(VerifyPhoneModel model);
}
