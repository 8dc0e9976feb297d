/*
 * Creates MicroFlowerShopOrderModel objects for Dagger. It first builds the model with the
 * repository manager from its provider. It then sets the Gson and Application fields through the
 * static setters of MicroFlowerShopOrderModel_MembersInjector. All three providers are asked again
 * on each get(), so this factory keeps no instance of its own.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroFlowerShopOrderModel_Factory implements Factory<MicroFlowerShopOrderModel> {
  /**
   * Source of the only constructor argument; nothing else in this class reads it.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MicroFlowerShopOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MicroFlowerShopOrderModel get() {
    // Building first is required, because the two setters below write into this exact object.
    // Nothing is written into the fields until the constructor has returned.
    MicroFlowerShopOrderModel instance = newInstance(repositoryManagerProvider.get());
    MicroFlowerShopOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MicroFlowerShopOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MicroFlowerShopOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the provider objects only; no model or dependency is created until get() is called.
    return new MicroFlowerShopOrderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds with the constructor alone, so the returned model has both injected fields unset.
   */
  public static MicroFlowerShopOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new MicroFlowerShopOrderModel(repositoryManager);
  }
}
