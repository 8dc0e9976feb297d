/*
 * Builds MicroFlowerShopModel objects for Dagger. The repository manager provider supplies the
 * constructor argument. The Gson and Application providers fill the model's fields afterwards,
 * through the members injector's static setters. Every get() reads all three providers again, so
 * whether two models share a dependency depends only on how those providers are scoped.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroFlowerShopModel_Factory implements Factory<MicroFlowerShopModel> {
  /**
   * Read only in get(), which passes its value to newInstance as the single constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MicroFlowerShopModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MicroFlowerShopModel get() {
    // The object must exist before the two injections below can write into it, so construction
    // comes first. Any field injection runs only after the base constructor has finished.
    MicroFlowerShopModel instance = newInstance(repositoryManagerProvider.get());
    MicroFlowerShopModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MicroFlowerShopModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MicroFlowerShopModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MicroFlowerShopModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Gives back a model whose mGson and mApplication are still unset. Only get() fills them, so a
   * caller using this alone must inject the fields itself.
   */
  public static MicroFlowerShopModel newInstance(IRepositoryManager repositoryManager) {
    return new MicroFlowerShopModel(repositoryManager);
  }
}
