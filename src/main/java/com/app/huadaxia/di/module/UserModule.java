/*
 * Dagger module binding UserModel as the injected implementation of UserContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.UserContract;
import com.app.huadaxia.mvp.model.UserModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserModule {
    @Binds
    abstract UserContract.Model bindUserModel(UserModel model);
}
