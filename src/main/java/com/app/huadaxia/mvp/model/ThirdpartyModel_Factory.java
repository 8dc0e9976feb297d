/*
 * Builds a new ThirdpartyModel on each get call. It constructs the model with the repository
 * manager, then sets its Gson and Application fields through the static setters of
 * ThirdpartyModel_MembersInjector. The three providers are stored at construction and each one is
 * queried once per get.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdpartyModel_Factory implements Factory<ThirdpartyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ThirdpartyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ThirdpartyModel get() {
    // The constructor has to run before the fields can be set on the instance. Until the next two
    // lines run, mGson and mApplication are still null.
    ThirdpartyModel instance = newInstance(repositoryManagerProvider.get());
    ThirdpartyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ThirdpartyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ThirdpartyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ThirdpartyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ThirdpartyModel newInstance(IRepositoryManager repositoryManager) {
    return new ThirdpartyModel(repositoryManager);
  }
}
