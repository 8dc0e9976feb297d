/*
 * Injects the Gson and Application fields into a MoreToolsNewModel that already exists.
 * injectMembers draws one value per provider and calls the static setters. The factory calls those
 * same setters after construction, so field injection is written in one place.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreToolsNewModel_MembersInjector implements MembersInjector<MoreToolsNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreToolsNewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MoreToolsNewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MoreToolsNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MoreToolsNewModel instance) {
    // Running this on a model that already has its fields overwrites them with whatever the
    // providers return now.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct package-level field assignment with no check; a null value is stored as it is.
   */
  public static void injectMGson(MoreToolsNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MoreToolsNewModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
