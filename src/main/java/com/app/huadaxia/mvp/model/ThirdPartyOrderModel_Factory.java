/*
 * Builds a new ThirdPartyOrderModel on each get call. It first constructs the model with the
 * repository manager, then sets the model's Gson and Application fields through the static setters
 * of ThirdPartyOrderModel_MembersInjector. The three providers are stored at construction and each
 * one is queried once per get.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyOrderModel_Factory implements Factory<ThirdPartyOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ThirdPartyOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ThirdPartyOrderModel get() {
    // Field injection needs an existing instance, so the constructor runs first. Until the next
    // two lines run, mGson and mApplication are still null.
    ThirdPartyOrderModel instance = newInstance(repositoryManagerProvider.get());
    ThirdPartyOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ThirdPartyOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ThirdPartyOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ThirdPartyOrderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ThirdPartyOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new ThirdPartyOrderModel(repositoryManager);
  }
}
