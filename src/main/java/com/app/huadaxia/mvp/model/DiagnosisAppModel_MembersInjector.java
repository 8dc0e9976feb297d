/*
 * Sets Gson and Application on an existing DiagnosisAppModel. injectMembers pulls from the stored
 * providers, while the static setters accept values directly and are what
 * DiagnosisAppModel_Factory calls after construction.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosisAppModel_MembersInjector implements MembersInjector<DiagnosisAppModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public DiagnosisAppModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<DiagnosisAppModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DiagnosisAppModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(DiagnosisAppModel instance) {
        // Providers are read per call, Gson first, so each injected instance gets the value the
        // provider returns at that time rather than one captured when this injector was built.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(DiagnosisAppModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(DiagnosisAppModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
