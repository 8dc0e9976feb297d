/*
 * Performs field injection of Gson and Application into a DetailShowActivityModel. The instance
 * path reads the stored providers, and the static setters let DetailShowActivityModel_Factory
 * assign values it already obtained.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailShowActivityModel_MembersInjector implements MembersInjector<DetailShowActivityModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public DetailShowActivityModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<DetailShowActivityModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new DetailShowActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(DetailShowActivityModel instance) {
        // Both providers are consulted on every call, Gson first, so separate instances get
        // whatever each provider returns at that moment, not values fixed when this injector was
        // created.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(DetailShowActivityModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(DetailShowActivityModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
