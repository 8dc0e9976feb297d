/*
 * Builds PayResultModel for Dagger in two steps. get first creates the object through its
 * constructor with the repository manager, then sets the Gson and Application fields through the
 * members injector's static setters, so both are set before the instance is returned. Each get
 * call asks every provider again and returns a new object.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayResultModel_Factory implements Factory<PayResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayResultModel get() {
    // The constructor must run first, because the fields can only be assigned on an existing
    // instance.
    PayResultModel instance = newInstance(repositoryManagerProvider.get());
    PayResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PayResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PayResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs the constructor only, so an instance made here directly has null mGson and mApplication
  // until injected.
  public static PayResultModel newInstance(IRepositoryManager repositoryManager) {
    return new PayResultModel(repositoryManager);
  }
}
