/*
 * Injects mGson and mApplication into an HdxProductLibraryModel that already exists. injectMembers
 * obtains each value from its provider. The static setters let the factory reuse values it has
 * already fetched.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HdxProductLibraryModel_MembersInjector
    implements MembersInjector<HdxProductLibraryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HdxProductLibraryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HdxProductLibraryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HdxProductLibraryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HdxProductLibraryModel instance) {
    // Each provider is queried once per injectMembers call, and Gson is set before the
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, possible because the class sits in the model's package and the field is
   * package-private.
   */
  public static void injectMGson(HdxProductLibraryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HdxProductLibraryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
