/*
 * Supplies MoreToolsNewModel objects to Dagger. It constructs the model from the repository
 * manager provider, then sets its Gson and Application fields through
 * MoreToolsNewModel_MembersInjector. Each get() reads every provider again and returns a new
 * model.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreToolsNewModel_Factory implements Factory<MoreToolsNewModel> {
  /**
   * Read once per get() to supply the model's constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreToolsNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MoreToolsNewModel get() {
    // Creating the model first gives the two setters below an object to write into; neither
    // injected field is set yet at this point.
    MoreToolsNewModel instance = newInstance(repositoryManagerProvider.get());
    MoreToolsNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MoreToolsNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MoreToolsNewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // Stores the providers only; nothing is resolved until get().
    return new MoreToolsNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without its injected fields, so a caller of this method alone gets null mGson
   * and mApplication.
   */
  public static MoreToolsNewModel newInstance(IRepositoryManager repositoryManager) {
    return new MoreToolsNewModel(repositoryManager);
  }
}
