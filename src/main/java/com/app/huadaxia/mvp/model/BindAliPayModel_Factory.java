/*
 * Builds BindAliPayModel instances from three providers. get() calls the constructor with the
 * repository manager, then fills the Gson and Application fields through the static setters of
 * BindAliPayModel_MembersInjector, so the model is fully set up before it is returned. create()
 * builds the factory, and newInstance() builds a bare model whose fields stay unset.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindAliPayModel_Factory implements Factory<BindAliPayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindAliPayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindAliPayModel get() {
    // Each get() asks every provider again and constructs a new model. Constructor injection has
    // to come first, because the setters write into the instance.
    BindAliPayModel instance = newInstance(repositoryManagerProvider.get());
    BindAliPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindAliPayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BindAliPayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindAliPayModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindAliPayModel newInstance(IRepositoryManager repositoryManager) {
    return new BindAliPayModel(repositoryManager);
  }
}
