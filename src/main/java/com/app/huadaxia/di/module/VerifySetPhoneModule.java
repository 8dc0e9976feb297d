/*
 * Dagger module binding VerifySetPhoneModel as the implementation injected for
 * VerifySetPhoneContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.VerifySetPhoneContract;
import com.app.huadaxia.mvp.model.VerifySetPhoneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VerifySetPhoneModule {
    @Binds
    abstract VerifySetPhoneContract.Model bindVerifySetPhoneModel(VerifySetPhoneModel model);
}
