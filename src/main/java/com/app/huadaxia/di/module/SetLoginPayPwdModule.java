/*
 * Dagger module binding SetLoginPayPwdModel as the implementation injected wherever
 * SetLoginPayPwdContract.Model is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.SetLoginPayPwdContract;
import com.app.huadaxia.mvp.model.SetLoginPayPwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetLoginPayPwdModule {
    @Binds
    abstract SetLoginPayPwdContract.Model bindSetLoginPayPwdModel(SetLoginPayPwdModel model);
}
