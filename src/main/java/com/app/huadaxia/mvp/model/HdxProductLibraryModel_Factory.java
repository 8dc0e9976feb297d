/*
 * Produces HdxProductLibraryModel for Dagger. It constructs the model with the repository manager,
 * then injects Gson and Application through the matching members injector's static setters. Each
 * get() call asks every provider again, so any sharing of instances comes from the providers
 * passed to create.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdxProductLibraryModel_Factory implements Factory<HdxProductLibraryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HdxProductLibraryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HdxProductLibraryModel get() {
    // Construction must come before the setters, which assign fields on the instance returned
    // here.
    HdxProductLibraryModel instance = newInstance(repositoryManagerProvider.get());
    HdxProductLibraryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HdxProductLibraryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers; none of them is called until get() runs.
   */
  public static HdxProductLibraryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HdxProductLibraryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates the model without its fields, so mGson and mApplication remain null unless they are
   * injected afterwards.
   */
  public static HdxProductLibraryModel newInstance(IRepositoryManager repositoryManager) {
    return new HdxProductLibraryModel(repositoryManager);
  }
}
