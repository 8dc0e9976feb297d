/*
 * Dagger module binding RegisterModel as the implementation injected wherever
 * RegisterContract.Model is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.RegisterContract;
import com.app.huadaxia.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {
    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
