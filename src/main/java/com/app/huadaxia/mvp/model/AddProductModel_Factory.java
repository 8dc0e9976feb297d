/*
 * Builds AddProductModel instances from three providers. get() calls the constructor with the
 * repository manager, then fills the Gson and Application fields through the static setters of
 * AddProductModel_MembersInjector, so the instance is fully set up before it is returned. create()
 * builds the factory, and newInstance() builds a bare model whose fields stay unset.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductModel_Factory implements Factory<AddProductModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddProductModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddProductModel get() {
    // Each get() asks every provider again and constructs a new model. Constructor injection has
    // to come first, because the field setters need the instance.
    AddProductModel instance = newInstance(repositoryManagerProvider.get());
    AddProductModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddProductModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddProductModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddProductModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddProductModel newInstance(IRepositoryManager repositoryManager) {
    return new AddProductModel(repositoryManager);
  }
}
