/*
 * Builds RookieModel objects for Dagger. The constructor receives the repository manager, then the
 * static methods of RookieModel_MembersInjector set the Gson and Application fields. The three
 * providers are kept from construction and each is read once per get() call, so every call yields
 * a new, fully injected instance.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RookieModel_Factory implements Factory<RookieModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public RookieModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                             Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RookieModel get() {
    // Construction must come first because the field injectors need an existing object to assign
    // into.
    RookieModel instance = newInstance(repositoryManagerProvider.get());
    RookieModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RookieModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RookieModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                           Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RookieModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the Gson and Application fields stay unset unless they are
   * injected afterwards.
   */
  public static RookieModel newInstance(IRepositoryManager repositoryManager) {
    return new RookieModel(repositoryManager);
  }
}
