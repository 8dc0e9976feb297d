/*
 * Fills the two package-visible @Inject fields of PrinterSetModel, either for an existing instance
 * through injectMembers or one field at a time through the static setters that
 * PrinterSetModel_Factory calls. Direct assignment works only because this class shares the
 * model's package and the fields are not private.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrinterSetModel_MembersInjector implements MembersInjector<PrinterSetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrinterSetModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PrinterSetModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrinterSetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Each call pulls fresh values from both providers and sets Gson before Application.
  @Override
  public void injectMembers(PrinterSetModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PrinterSetModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PrinterSetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
