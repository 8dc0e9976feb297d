/*
 * Produces SetLoginPhoneModel instances. get() passes a repository manager from its provider to
 * the constructor, then the static methods of SetLoginPhoneModel_MembersInjector set the Gson and
 * Application fields. Each get() reads every provider once and returns a new object.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLoginPhoneModel_Factory implements Factory<SetLoginPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SetLoginPhoneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                    Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetLoginPhoneModel get() {
    // Constructor injection runs first, because field assignment needs the instance it returns.
    SetLoginPhoneModel instance = newInstance(repositoryManagerProvider.get());
    SetLoginPhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetLoginPhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static shortcut that wraps the three providers in a new factory without reading any of them.
   */
  public static SetLoginPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetLoginPhoneModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so the fields stay unset unless they are injected later.
   */
  public static SetLoginPhoneModel newInstance(IRepositoryManager repositoryManager) {
    return new SetLoginPhoneModel(repositoryManager);
  }
}
