/*
 * Dagger module binding FaqModel as the injected implementation of FaqContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.FaqContract;
import com.app.huadaxia.mvp.model.FaqModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FaqModule {
    @Binds
    abstract FaqContract.Model bindFaqModel(FaqModel model);
}
