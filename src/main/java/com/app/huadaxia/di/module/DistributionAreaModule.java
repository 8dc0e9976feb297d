/*
 * Maps DistributionAreaContract.Model onto DistributionAreaModel; components including this module
 * hand out that model for the interface.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.DistributionAreaContract;
import com.app.huadaxia.mvp.model.DistributionAreaModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DistributionAreaModule {
    @Binds
    abstract DistributionAreaContract.Model bindDistributionAreaModel(DistributionAreaModel model);
}
