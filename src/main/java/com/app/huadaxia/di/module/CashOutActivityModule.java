/*
 * Binds CashOutActivityContract.Model to CashOutActivityModel, so Dagger injects that model
 * wherever the interface type appears.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.CashOutActivityContract;
import com.app.huadaxia.mvp.model.CashOutActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CashOutActivityModule {
    @Binds
    abstract CashOutActivityContract.Model bindCashOutActivityModel(CashOutActivityModel model);
}
