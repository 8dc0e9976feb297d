/*
 * Creates StoreFeedbackModel objects for Dagger. It first calls the constructor with the
 * repository manager, then writes Gson and Application into the model's fields through
 * StoreFeedbackModel_MembersInjector. Each get() call draws new values from all three providers,
 * so any sharing of objects is decided by the providers given to create.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFeedbackModel_Factory implements Factory<StoreFeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreFeedbackModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StoreFeedbackModel get() {
    // The constructor takes only the repository manager. Both injected fields stay null until the
    // two lines below have run.
    StoreFeedbackModel instance = newInstance(repositoryManagerProvider.get());
    StoreFeedbackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreFeedbackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StoreFeedbackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreFeedbackModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StoreFeedbackModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreFeedbackModel(repositoryManager);
  }
}
