/*
 * Dagger module binding SincerityLogModel as the implementation of SincerityLogContract.Model,
 * which fetches the sincerity log.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.SincerityLogContract;
import com.app.huadaxia.mvp.model.SincerityLogModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SincerityLogModule {
    @Binds
    abstract SincerityLogContract.Model bindSincerityLogModel(SincerityLogModel model);
}
