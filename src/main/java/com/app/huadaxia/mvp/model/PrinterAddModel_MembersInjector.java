/*
 * Fills PrinterAddModel's two injected fields from providers. injectMembers sets both at once,
 * while the static setters, which the factory calls, set one at a time. The setters assign the
 * package-visible fields directly, which only works from inside the model's package.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrinterAddModel_MembersInjector implements MembersInjector<PrinterAddModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrinterAddModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PrinterAddModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrinterAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PrinterAddModel instance) {
    // Gson is set before Application; neither setter depends on the other, so the order has no
    // effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns whatever value is passed, null included, with no check.
  public static void injectMGson(PrinterAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PrinterAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
