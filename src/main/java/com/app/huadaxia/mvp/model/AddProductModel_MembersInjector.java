/*
 * Fills the Gson and Application fields of an existing AddProductModel from providers. The factory
 * calls the static setters directly, while injectMembers takes one value from each provider and
 * sets both fields.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProductModel_MembersInjector implements MembersInjector<AddProductModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddProductModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddProductModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddProductModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddProductModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * These setters write the fields directly, which compiles only because the fields are
   * package-private and this class sits in the same package.
   */
  public static void injectMGson(AddProductModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddProductModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
