/*
 * Sets the Gson and Application fields of an already constructed BindAliPayModel from two
 * providers. It does this either through an instance's injectMembers or through the static
 * setters, which a factory can call directly with values it already holds.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAliPayModel_MembersInjector implements MembersInjector<BindAliPayModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public BindAliPayModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<BindAliPayModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new BindAliPayModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(BindAliPayModel instance) {
        // Each provider is queried once per call, so a provider that does not cache yields fresh
        // objects for every injected instance; Gson is set before Application.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(BindAliPayModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(BindAliPayModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
