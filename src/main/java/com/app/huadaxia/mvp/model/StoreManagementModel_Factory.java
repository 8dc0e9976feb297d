/*
 * Creates StoreManagementModel objects for Dagger. It calls the constructor with the repository
 * manager, then writes Gson and Application into the model's fields through
 * StoreManagementModel_MembersInjector. Every get() call asks all three providers for values and
 * returns a new model, so any reuse depends on those providers.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreManagementModel_Factory implements Factory<StoreManagementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreManagementModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StoreManagementModel get() {
    // Construction has to come first because the two field writes below need an existing instance.
    // Until they finish, the new model's fields are null.
    StoreManagementModel instance = newInstance(repositoryManagerProvider.get());
    StoreManagementModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreManagementModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StoreManagementModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreManagementModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StoreManagementModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreManagementModel(repositoryManager);
  }
}
