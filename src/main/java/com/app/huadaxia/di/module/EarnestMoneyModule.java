/*
 * Dagger module that binds EarnestMoneyModel as the implementation injected wherever
 * EarnestMoneyContract.Model is requested by a component.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.EarnestMoneyContract;
import com.app.huadaxia.mvp.model.EarnestMoneyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EarnestMoneyModule {
    @Binds
    abstract EarnestMoneyContract.Model bindEarnestMoneyModel(EarnestMoneyModel model);
}
