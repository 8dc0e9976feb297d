/*
 * Writes the Gson and Application fields into an existing StoreApplyModel. It either draws both
 * values from stored providers in injectMembers or accepts them directly through the static
 * helpers that the factory uses.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreApplyModel_MembersInjector implements MembersInjector<StoreApplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreApplyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreApplyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StoreApplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StoreApplyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StoreApplyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the package-visible field directly, so it must stay non-private. A null argument is
   * stored without a check.
   */
  public static void injectMApplication(StoreApplyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
