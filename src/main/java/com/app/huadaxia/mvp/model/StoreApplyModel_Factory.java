/*
 * Creates StoreApplyModel objects for Dagger. It calls the constructor with the repository
 * manager, then writes Gson and Application into the model through
 * StoreApplyModel_MembersInjector. Every get() call asks all three providers again and builds a
 * new model.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreApplyModel_Factory implements Factory<StoreApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreApplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StoreApplyModel get() {
    // The model is constructed first because the field writes that follow need a target. The model
    // is not complete until both of them have run.
    StoreApplyModel instance = newInstance(repositoryManagerProvider.get());
    StoreApplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreApplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StoreApplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreApplyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StoreApplyModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreApplyModel(repositoryManager);
  }
}
