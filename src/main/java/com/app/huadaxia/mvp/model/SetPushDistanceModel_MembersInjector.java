/*
 * Sets the Gson and Application fields of an already constructed SetPushDistanceModel.
 * injectMembers reads the stored providers, while the factory calls the static helpers directly
 * with values it has already taken from its own providers.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPushDistanceModel_MembersInjector
    implements MembersInjector<SetPushDistanceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPushDistanceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetPushDistanceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetPushDistanceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetPushDistanceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SetPushDistanceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the package-visible field directly, so the field must not be made private. No null
   * check is made, so a null Application is stored as it is.
   */
  public static void injectMApplication(SetPushDistanceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
