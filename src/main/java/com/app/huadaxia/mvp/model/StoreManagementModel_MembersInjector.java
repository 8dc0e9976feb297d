/*
 * Sets the Gson and Application fields of an existing StoreManagementModel from two Dagger
 * providers. injectMembers takes one value from each provider and passes it to a static setter.
 * The setters write the package-visible fields directly, so this injector has to stay in the same
 * package as the model.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreManagementModel_MembersInjector implements MembersInjector<StoreManagementModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreManagementModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreManagementModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreManagementModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so whether two models share a Gson instance depends on
   * how the providers are scoped.
   */
  @Override
  public void injectMembers(StoreManagementModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StoreManagementModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StoreManagementModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
