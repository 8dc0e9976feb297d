/*
 * Fills mGson and mApplication on an existing MicroFlowerShopOrderScreenModel. injectMembers pulls
 * one value from each provider on every call and routes it through the two static setters. The
 * factory calls the same setters, so both ways of building write the fields in the same way.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroFlowerShopOrderScreenModel_MembersInjector implements MembersInjector<MicroFlowerShopOrderScreenModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MicroFlowerShopOrderScreenModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MicroFlowerShopOrderScreenModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MicroFlowerShopOrderScreenModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MicroFlowerShopOrderScreenModel instance) {
    // Each call asks the providers again; whether the model gets the same Gson each time depends
    // on the provider's scope, not on this class.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MicroFlowerShopOrderScreenModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A direct field write with no check, so passing null leaves the model's mApplication null.
   */
  public static void injectMApplication(MicroFlowerShopOrderScreenModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
