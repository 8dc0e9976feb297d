/*
 * Injects mGson and mApplication into a MainImageExamplesModel that already exists. injectMembers
 * obtains each value from its provider. The static setters let the factory reuse values it has
 * already fetched.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainImageExamplesModel_MembersInjector
    implements MembersInjector<MainImageExamplesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainImageExamplesModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MainImageExamplesModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MainImageExamplesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MainImageExamplesModel instance) {
    // Each provider is queried once per injectMembers call, and Gson is set before the
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, possible because the class sits in the model's package and the field is
   * package-private.
   */
  public static void injectMGson(MainImageExamplesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      MainImageExamplesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
