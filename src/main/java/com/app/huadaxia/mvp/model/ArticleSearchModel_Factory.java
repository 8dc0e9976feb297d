/*
 * Builds ArticleSearchModel instances from three providers. get() calls the constructor with the
 * repository manager, then fills the Gson and Application fields using the static setters of
 * ArticleSearchModel_MembersInjector, so callers receive a fully set model. create() builds the
 * factory, and newInstance() returns a model without its fields.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleSearchModel_Factory implements Factory<ArticleSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArticleSearchModel get() {
    // Each call constructs a new model and queries every provider again. Construction has to
    // happen before the setters run, because they write into the instance.
    ArticleSearchModel instance = newInstance(repositoryManagerProvider.get());
    ArticleSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArticleSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArticleSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArticleSearchModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ArticleSearchModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleSearchModel(repositoryManager);
  }
}
