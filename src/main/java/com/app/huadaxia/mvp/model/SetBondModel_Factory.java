/*
 * Creates SetBondModel instances. Each get() calls the constructor with a repository manager from
 * its provider, then uses the static setters of SetBondModel_MembersInjector to fill the Gson and
 * Application fields. The providers are stored at construction and read once per get(), so every
 * call returns a new object.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetBondModel_Factory implements Factory<SetBondModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SetBondModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                              Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetBondModel get() {
    // The object must exist before its fields can be assigned, so the constructor step comes
    // before both field injections.
    SetBondModel instance = newInstance(repositoryManagerProvider.get());
    SetBondModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetBondModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetBondModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetBondModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so callers using this path leave mGson and mApplication unset.
   */
  public static SetBondModel newInstance(IRepositoryManager repositoryManager) {
    return new SetBondModel(repositoryManager);
  }
}
