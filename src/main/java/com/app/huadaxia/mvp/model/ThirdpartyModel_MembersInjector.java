/*
 * Fills the Gson and Application fields of an existing ThirdpartyModel from two Dagger providers.
 * injectMembers takes one value from each provider and hands it to a static setter. The setters
 * are static so that ThirdpartyModel_Factory can call them right after constructing the model,
 * without creating an injector.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdpartyModel_MembersInjector implements MembersInjector<ThirdpartyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ThirdpartyModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ThirdpartyModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ThirdpartyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is written first, so a provider that throws leaves the Application field unset.
   */
  @Override
  public void injectMembers(ThirdpartyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ThirdpartyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ThirdpartyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
