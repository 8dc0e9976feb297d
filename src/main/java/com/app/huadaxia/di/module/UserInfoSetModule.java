/*
 * Dagger module that binds UserInfoSetModel to the UserInfoSetContract.Model interface for
 * injection.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.UserInfoSetContract;
import com.app.huadaxia.mvp.model.UserInfoSetModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserInfoSetModule {
    @Binds
    abstract UserInfoSetContract.Model bindUserInfoSetModel(UserInfoSetModel model);
}
