/*
 * Dagger module binding LoginModel as the implementation injected wherever LoginContract.Model is
 * requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.LoginContract;
import com.app.huadaxia.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
