/*
 * Creates DiagnosisAppModel instances by constructing with a repository manager and then assigning
 * Gson and Application through DiagnosisAppModel_MembersInjector. Each get pulls from all three
 * providers and yields a new object. newInstance covers the constructor alone, and create only
 * stores the providers for later.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosisAppModel_Factory implements Factory<DiagnosisAppModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public DiagnosisAppModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public DiagnosisAppModel get() {
        // The constructor runs before field injection, so neither the constructor nor BaseModel
        // can rely on mGson or mApplication; those are set in the next two steps, Gson before
        // Application.
        DiagnosisAppModel instance = newInstance(repositoryManagerProvider.get());
        DiagnosisAppModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        DiagnosisAppModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static DiagnosisAppModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DiagnosisAppModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static DiagnosisAppModel newInstance(IRepositoryManager repositoryManager) {
        return new DiagnosisAppModel(repositoryManager);
    }
}
