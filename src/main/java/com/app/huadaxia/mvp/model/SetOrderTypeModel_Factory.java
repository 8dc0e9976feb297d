/*
 * Builds SetOrderTypeModel objects for Dagger in two stages: the constructor receives only the
 * repository manager, and the Gson and Application values are then written into fields of the new
 * object through SetOrderTypeModel_MembersInjector. Every get() call asks all three providers for
 * a value and builds a new model, so whether the same objects are shared depends on the providers
 * given to create.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetOrderTypeModel_Factory implements Factory<SetOrderTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetOrderTypeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetOrderTypeModel get() {
    // Construction has to come first because the two field writes below need an existing instance.
    // Until they run, mGson and mApplication are still null.
    SetOrderTypeModel instance = newInstance(repositoryManagerProvider.get());
    SetOrderTypeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetOrderTypeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetOrderTypeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetOrderTypeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetOrderTypeModel newInstance(IRepositoryManager repositoryManager) {
    return new SetOrderTypeModel(repositoryManager);
  }
}
