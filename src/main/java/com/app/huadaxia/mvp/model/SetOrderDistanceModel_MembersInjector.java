/*
 * Sets the package-private Gson and Application fields of an existing SetOrderDistanceModel. The
 * values come from its two providers through injectMembers, or from the caller through the static
 * setters that SetOrderDistanceModel_Factory uses after construction.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetOrderDistanceModel_MembersInjector implements MembersInjector<SetOrderDistanceModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SetOrderDistanceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetOrderDistanceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetOrderDistanceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetOrderDistanceModel instance) {
    // Both providers are read again on every call, Gson first, replacing any values set before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment, so a null argument is stored as null.
   */
  public static void injectMGson(SetOrderDistanceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetOrderDistanceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
