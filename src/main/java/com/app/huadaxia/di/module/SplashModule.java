/*
 * Dagger module binding SplashModel to SplashContract.Model, an interface with no methods of its
 * own.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.SplashContract;
import com.app.huadaxia.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {
    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);
}
