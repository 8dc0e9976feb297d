/*
 * Sets the Gson and Application fields of an already built RookieModel. It takes the values from
 * its two stored providers through injectMembers, or directly through the static methods that
 * RookieModel_Factory calls after construction.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RookieModel_MembersInjector implements MembersInjector<RookieModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public RookieModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RookieModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RookieModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RookieModel instance) {
    // Each call reads both providers again, so the values set depend on what the providers return
    // at that moment; Gson is assigned before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RookieModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RookieModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
