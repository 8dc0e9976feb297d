/*
 * Dagger factory that creates UploadDocumentsModel instances: get builds one through the
 * constructor with the repository manager, then fills the Gson and Application fields through the
 * members injector. Each call to get asks every provider again and returns a new instance.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadDocumentsModel_Factory implements Factory<UploadDocumentsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadDocumentsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UploadDocumentsModel get() {
    // The constructor runs first so there is an object for the two field setters below to write
    // into.
    UploadDocumentsModel instance = newInstance(repositoryManagerProvider.get());
    UploadDocumentsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UploadDocumentsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UploadDocumentsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadDocumentsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates the model with only the repository manager; an instance made this way has null Gson
   * and Application fields unless they are injected separately.
   */
  public static UploadDocumentsModel newInstance(IRepositoryManager repositoryManager) {
    return new UploadDocumentsModel(repositoryManager);
  }
}
