/*
 * Dagger module that supplies ThirdpartyModel for ThirdpartyContract.Model, distinct from the
 * ThirdPartyOrderContract binding.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ThirdpartyContract;
import com.app.huadaxia.mvp.model.ThirdpartyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ThirdpartyModule {
    @Binds
    abstract ThirdpartyContract.Model bindThirdpartyModel(ThirdpartyModel model);
}
