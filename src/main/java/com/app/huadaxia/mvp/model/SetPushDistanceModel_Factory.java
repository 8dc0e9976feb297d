/*
 * Creates SetPushDistanceModel objects for Dagger. It first calls the constructor with the
 * repository manager, then writes Gson and Application into the model's fields through
 * SetPushDistanceModel_MembersInjector. Each get() call draws new values from all three providers,
 * so whether instances are reused depends on the providers passed to create.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPushDistanceModel_Factory implements Factory<SetPushDistanceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPushDistanceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetPushDistanceModel get() {
    // The constructor needs only the repository manager. The two injected fields remain null until
    // the next two lines set them, and get() returns the model only after both are set.
    SetPushDistanceModel instance = newInstance(repositoryManagerProvider.get());
    SetPushDistanceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetPushDistanceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetPushDistanceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetPushDistanceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetPushDistanceModel newInstance(IRepositoryManager repositoryManager) {
    return new SetPushDistanceModel(repositoryManager);
  }
}
