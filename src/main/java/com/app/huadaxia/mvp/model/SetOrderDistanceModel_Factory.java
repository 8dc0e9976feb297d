/*
 * Creates SetOrderDistanceModel instances. Each get() hands a repository manager from its provider
 * to the constructor, then calls the static setters of SetOrderDistanceModel_MembersInjector to
 * fill the Gson and Application fields. The three providers are kept from construction and each is
 * read once per get(), so every call yields a new object.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetOrderDistanceModel_Factory implements Factory<SetOrderDistanceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SetOrderDistanceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                       Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetOrderDistanceModel get() {
    // The instance has to exist before its fields can be set, so the constructor runs first.
    SetOrderDistanceModel instance = newInstance(repositoryManagerProvider.get());
    SetOrderDistanceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetOrderDistanceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetOrderDistanceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetOrderDistanceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so mGson and mApplication stay null until they are injected.
   */
  public static SetOrderDistanceModel newInstance(IRepositoryManager repositoryManager) {
    return new SetOrderDistanceModel(repositoryManager);
  }
}
