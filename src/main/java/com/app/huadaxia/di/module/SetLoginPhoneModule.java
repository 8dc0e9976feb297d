/*
 * Dagger module that supplies SetLoginPhoneModel for injections of SetLoginPhoneContract.Model in
 * components installing it.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.SetLoginPhoneContract;
import com.app.huadaxia.mvp.model.SetLoginPhoneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetLoginPhoneModule {
    @Binds
    abstract SetLoginPhoneContract.Model bindSetLoginPhoneModel(SetLoginPhoneModel model);
}
