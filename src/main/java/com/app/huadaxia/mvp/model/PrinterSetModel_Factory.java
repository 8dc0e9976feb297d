/*
 * Supplies PrinterSetModel instances: get() builds the model through its constructor with a
 * repository manager from the first provider, then fills the Gson and Application fields through
 * the static setters on PrinterSetModel_MembersInjector. Each get() asks every provider again and
 * returns a new object, so any reuse must come from whatever wraps this factory.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrinterSetModel_Factory implements Factory<PrinterSetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrinterSetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Constructor injection runs first because field injection needs an existing instance; both
  // field setters run before the model is returned, so the caller never receives it with those
  // fields unset.
  @Override
  public PrinterSetModel get() {
    PrinterSetModel instance = newInstance(repositoryManagerProvider.get());
    PrinterSetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PrinterSetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PrinterSetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrinterSetModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PrinterSetModel newInstance(IRepositoryManager repositoryManager) {
    return new PrinterSetModel(repositoryManager);
  }
}
