/*
 * Dagger module binding StoreFeedbackModel as the implementation injected wherever
 * StoreFeedbackContract.Model is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.StoreFeedbackContract;
import com.app.huadaxia.mvp.model.StoreFeedbackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreFeedbackModule {
    @Binds
    abstract StoreFeedbackContract.Model bindStoreFeedbackModel(StoreFeedbackModel model);
}
