/*
 * Supplies DetailShowActivityModel objects: get calls newInstance with a repository manager from
 * its provider, then sets Gson and Application through DetailShowActivityModel_MembersInjector.
 * Because the providers themselves are stored rather than their values, each get fetches fresh
 * dependencies and returns a separate model. Any sharing under the activity scope is left to the
 * component that holds this factory.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailShowActivityModel_Factory implements Factory<DetailShowActivityModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public DetailShowActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public DetailShowActivityModel get() {
        DetailShowActivityModel instance = newInstance(repositoryManagerProvider.get());
        DetailShowActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        DetailShowActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static DetailShowActivityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DetailShowActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Runs the constructor only, so a model built this way has mGson and mApplication null until
     * they are injected separately.
     */
    public static DetailShowActivityModel newInstance(IRepositoryManager repositoryManager) {
        return new DetailShowActivityModel(repositoryManager);
    }
}
