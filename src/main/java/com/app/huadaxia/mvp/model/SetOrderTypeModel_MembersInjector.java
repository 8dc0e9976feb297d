/*
 * Fills the Gson and Application fields of a SetOrderTypeModel that already exists. injectMembers
 * uses the providers stored here, while the static helpers take values the caller has already
 * obtained, as the factory's get() does.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetOrderTypeModel_MembersInjector implements MembersInjector<SetOrderTypeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetOrderTypeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetOrderTypeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetOrderTypeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetOrderTypeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly instead of through a setter, so the field must be reachable from
   * this package; a null argument is stored as given.
   */
  public static void injectMGson(SetOrderTypeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetOrderTypeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
