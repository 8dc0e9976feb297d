/*
 * Supplies ProductLabelModel instances: get() builds the model through its constructor with a
 * repository manager from the first provider, then fills the Gson and Application fields through
 * the static setters on ProductLabelModel_MembersInjector. Each get() asks every provider again
 * and returns a new object, so any reuse must come from whatever wraps this factory.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductLabelModel_Factory implements Factory<ProductLabelModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductLabelModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Constructor injection runs first because field injection needs an existing instance; both
  // field setters run before the model is returned, so the caller never receives it with those
  // fields unset.
  @Override
  public ProductLabelModel get() {
    ProductLabelModel instance = newInstance(repositoryManagerProvider.get());
    ProductLabelModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductLabelModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductLabelModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductLabelModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ProductLabelModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductLabelModel(repositoryManager);
  }
}
