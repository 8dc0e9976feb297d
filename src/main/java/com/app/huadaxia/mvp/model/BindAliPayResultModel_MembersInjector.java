/*
 * Fills the Gson and Application fields of an existing BindAliPayResultModel. Its static setters
 * are also what BindAliPayResultModel_Factory calls right after construction, so both paths assign
 * the same two fields.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAliPayResultModel_MembersInjector implements MembersInjector<BindAliPayResultModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public BindAliPayResultModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<BindAliPayResultModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new BindAliPayResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(BindAliPayResultModel instance) {
        // Each call reads both providers anew, so a second instance may get different objects if
        // the providers do not cache; the order is Gson, then Application.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(BindAliPayResultModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(BindAliPayResultModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
