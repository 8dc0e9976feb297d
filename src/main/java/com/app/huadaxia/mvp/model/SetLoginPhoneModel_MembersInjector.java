/*
 * Assigns the Gson and Application fields of an existing SetLoginPhoneModel. The values come from
 * its two providers in injectMembers, or from the caller in the static setters used by
 * SetLoginPhoneModel_Factory.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetLoginPhoneModel_MembersInjector implements MembersInjector<SetLoginPhoneModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SetLoginPhoneModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetLoginPhoneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetLoginPhoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetLoginPhoneModel instance) {
    // Every call reads both providers again, Gson before Application, and overwrites the fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment is possible because the target field is package-private and in the
   * same package.
   */
  public static void injectMGson(SetLoginPhoneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetLoginPhoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
