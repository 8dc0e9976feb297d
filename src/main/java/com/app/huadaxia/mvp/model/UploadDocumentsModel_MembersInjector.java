/*
 * Fills the two @Inject fields of UploadDocumentsModel after it has been constructed, either
 * through an instance holding providers or through static setters that the factory calls directly.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadDocumentsModel_MembersInjector
    implements MembersInjector<UploadDocumentsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadDocumentsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UploadDocumentsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UploadDocumentsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UploadDocumentsModel instance) {
    // Each provider is asked once per call, so injecting the same model twice replaces both fields
    // with whatever the providers return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * model's package.
   */
  public static void injectMGson(UploadDocumentsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      UploadDocumentsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
