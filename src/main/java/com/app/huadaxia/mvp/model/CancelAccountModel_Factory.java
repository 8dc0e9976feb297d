/*
 * Dagger factory for CancelAccountModel: get constructs the model with the repository manager from
 * its provider, then assigns Gson and Application through CancelAccountModel_MembersInjector's
 * static setters. Every get call queries all three providers again and returns a new instance.
 * create only wraps the providers in a factory, while newInstance performs just the constructor
 * step with no field injection.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelAccountModel_Factory implements Factory<CancelAccountModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public CancelAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CancelAccountModel get() {
        CancelAccountModel instance = newInstance(repositoryManagerProvider.get());
        // Injection happens after construction, so code running inside the constructor would still
        // see both fields as null.
        CancelAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CancelAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CancelAccountModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CancelAccountModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CancelAccountModel newInstance(IRepositoryManager repositoryManager) {
        return new CancelAccountModel(repositoryManager);
    }
}
