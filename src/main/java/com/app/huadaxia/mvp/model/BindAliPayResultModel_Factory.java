/*
 * Builds BindAliPayResultModel instances for Dagger in two steps: constructor injection with the
 * repository manager, then field injection of Gson and Application through the matching members
 * injector's static setters. The three providers are stored at construction and queried on every
 * get, so each call produces a new model unless the calling component wraps this factory in its
 * own scoping.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindAliPayResultModel_Factory implements Factory<BindAliPayResultModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public BindAliPayResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public BindAliPayResultModel get() {
        BindAliPayResultModel instance = newInstance(repositoryManagerProvider.get());
        // Fields are set only after the constructor returns, so neither the constructor nor
        // BaseModel can see mGson or mApplication yet.
        BindAliPayResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BindAliPayResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static BindAliPayResultModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new BindAliPayResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static BindAliPayResultModel newInstance(IRepositoryManager repositoryManager) {
        return new BindAliPayResultModel(repositoryManager);
    }
}
