/*
 * Fills the Gson and Application fields of a MicroFlowerShopModel that already exists.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * The factory calls those same setters directly, so a model gets its fields the same way whether
 * Dagger builds it or is handed one.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroFlowerShopModel_MembersInjector implements MembersInjector<MicroFlowerShopModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MicroFlowerShopModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MicroFlowerShopModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MicroFlowerShopModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MicroFlowerShopModel instance) {
    // Both providers are read again on each call, so injecting the same model twice may replace
    // its fields with new values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so the model's mGson must stay visible in this package; a null
   * argument is stored as it is.
   */
  public static void injectMGson(MicroFlowerShopModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MicroFlowerShopModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
