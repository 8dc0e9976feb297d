/*
 * Builds ArticleListModel instances from three providers. get() constructs the model with the
 * repository manager, then sets the Gson and Application fields through the static setters of
 * ArticleListModel_MembersInjector before returning it. create() builds the factory, and
 * newInstance() builds a model whose fields stay unset.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListModel_Factory implements Factory<ArticleListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArticleListModel get() {
    // Every get() pulls fresh values from the providers and constructs a new model. The
    // constructor has to run before the field setters, which need the instance.
    ArticleListModel instance = newInstance(repositoryManagerProvider.get());
    ArticleListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArticleListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArticleListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArticleListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ArticleListModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleListModel(repositoryManager);
  }
}
