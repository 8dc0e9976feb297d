/*
 * Builds GoodsManagerModel for Dagger in two stages: constructor injection of the repository
 * manager, then field injection of Gson and Application through the members injector's static
 * setters. Each get() call asks every provider again, so whether instances are shared depends on
 * the providers handed to create.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsManagerModel_Factory implements Factory<GoodsManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GoodsManagerModel get() {
    // The constructor has to run first, because the static setters below write into the fields of
    // an existing instance.
    GoodsManagerModel instance = newInstance(repositoryManagerProvider.get());
    GoodsManagerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GoodsManagerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers without calling any of them yet.
   */
  public static GoodsManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GoodsManagerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so mGson and mApplication stay null until they
   * are injected separately.
   */
  public static GoodsManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodsManagerModel(repositoryManager);
  }
}
