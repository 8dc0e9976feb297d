/*
 * Builds ArticleSortModel instances from three providers. get() constructs the model with the
 * repository manager, then sets the Gson and Application fields through the static setters of
 * ArticleSortModel_MembersInjector before returning it. create() builds the factory, and
 * newInstance() builds a model whose fields stay unset.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleSortModel_Factory implements Factory<ArticleSortModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleSortModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArticleSortModel get() {
    // Every get() produces a new model with freshly provided values. The constructor has to run
    // before the setters, since they need the instance.
    ArticleSortModel instance = newInstance(repositoryManagerProvider.get());
    ArticleSortModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArticleSortModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArticleSortModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArticleSortModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ArticleSortModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleSortModel(repositoryManager);
  }
}
