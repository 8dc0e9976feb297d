/*
 * Binds EarnestMoneyAddContract.Model to EarnestMoneyAddModel, so Dagger supplies that
 * implementation wherever the interface is injected.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.EarnestMoneyAddContract;
import com.app.huadaxia.mvp.model.EarnestMoneyAddModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EarnestMoneyAddModule {
    @Binds
    abstract EarnestMoneyAddContract.Model bindEarnestMoneyAddModel(EarnestMoneyAddModel model);
}
