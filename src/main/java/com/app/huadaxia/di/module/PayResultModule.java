/*
 * Dagger module binding PayResultModel as the implementation injected wherever
 * PayResultContract.Model is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.PayResultContract;
import com.app.huadaxia.mvp.model.PayResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayResultModule {
    @Binds
    abstract PayResultContract.Model bindPayResultModel(PayResultModel model);
}
