/*
 * Binds DetailShowActivityContract.Model to DetailShowActivityModel; Dagger resolves requests for
 * the interface to that implementation.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.DetailShowActivityContract;
import com.app.huadaxia.mvp.model.DetailShowActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DetailShowActivityModule {
    @Binds
    abstract DetailShowActivityContract.Model bindDetailShowActivityModel(DetailShowActivityModel model);
}
