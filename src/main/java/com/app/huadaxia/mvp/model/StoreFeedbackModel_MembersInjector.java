/*
 * Sets the Gson and Application fields of a StoreFeedbackModel that already exists. injectMembers
 * reads the stored providers, while the factory calls the static helpers with values it has
 * already taken from its own providers.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFeedbackModel_MembersInjector
    implements MembersInjector<StoreFeedbackModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreFeedbackModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreFeedbackModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StoreFeedbackModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StoreFeedbackModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StoreFeedbackModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the package-visible field directly, so that field must not become private. Null is
   * stored as given.
   */
  public static void injectMApplication(StoreFeedbackModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
