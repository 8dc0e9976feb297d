/*
 * Produces MicroFlowerShopOrderScreenModel objects for Dagger in two steps. It builds the model
 * from the repository manager provider, then writes the Gson and Application fields through
 * MicroFlowerShopOrderScreenModel_MembersInjector's static setters. The three providers are held
 * in final fields, set once by the constructor and read anew on each get(), so the factory caches
 * nothing.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroFlowerShopOrderScreenModel_Factory implements Factory<MicroFlowerShopOrderScreenModel> {
  /**
   * Gives the argument that newInstance passes to the model's constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MicroFlowerShopOrderScreenModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MicroFlowerShopOrderScreenModel get() {
    // The constructor runs before any field is set; the two injections that follow depend on
    // having this instance to write into.
    MicroFlowerShopOrderScreenModel instance = newInstance(repositoryManagerProvider.get());
    MicroFlowerShopOrderScreenModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MicroFlowerShopOrderScreenModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MicroFlowerShopOrderScreenModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Wraps the given providers without calling them; the model and its dependencies are made only
    // when get() runs.
    return new MicroFlowerShopOrderScreenModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor argument is supplied here, so mGson and mApplication stay null until they
   * are injected.
   */
  public static MicroFlowerShopOrderScreenModel newInstance(IRepositoryManager repositoryManager) {
    return new MicroFlowerShopOrderScreenModel(repositoryManager);
  }
}
