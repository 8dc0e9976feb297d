/*
 * Dagger binding that maps the EvaluteOrderContract.Model interface to EvaluteOrderModel, so
 * dependents receive that class without naming it.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.EvaluteOrderContract;
import com.app.huadaxia.mvp.model.EvaluteOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EvaluteOrderModule {
    @Binds
    abstract EvaluteOrderContract.Model bindEvaluteOrderModel(EvaluteOrderModel model);
}
