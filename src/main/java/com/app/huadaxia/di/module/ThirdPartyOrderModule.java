/*
 * Dagger module binding ThirdPartyOrderModel to ThirdPartyOrderContract.Model, a binding separate
 * from the ThirdpartyContract one.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ThirdPartyOrderContract;
import com.app.huadaxia.mvp.model.ThirdPartyOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ThirdPartyOrderModule {
    @Binds
    abstract ThirdPartyOrderContract.Model bindThirdPartyOrderModel(ThirdPartyOrderModel model);
}
