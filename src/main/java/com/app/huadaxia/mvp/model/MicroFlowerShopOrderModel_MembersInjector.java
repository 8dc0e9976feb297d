/*
 * Sets the Gson and Application fields on a MicroFlowerShopOrderModel that someone else built.
 * injectMembers draws one value from each provider and passes it on to the two static setters. The
 * factory reuses those setters, so both ways of building end with the same field writes.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroFlowerShopOrderModel_MembersInjector implements MembersInjector<MicroFlowerShopOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MicroFlowerShopOrderModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MicroFlowerShopOrderModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MicroFlowerShopOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MicroFlowerShopOrderModel instance) {
    // The two fields are written one after another and don't depend on each other, so their order
    // doesn't matter here.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly and does no check, so a null Gson is stored as it
   * is.
   */
  public static void injectMGson(MicroFlowerShopOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MicroFlowerShopOrderModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
