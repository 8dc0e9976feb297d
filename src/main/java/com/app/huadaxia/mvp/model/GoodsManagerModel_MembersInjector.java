/*
 * Fills the package-visible mGson and mApplication fields of a GoodsManagerModel that has already
 * been constructed. injectMembers pulls a value from each provider. The static setters let the
 * factory assign values it has already obtained.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsManagerModel_MembersInjector implements MembersInjector<GoodsManagerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsManagerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GoodsManagerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GoodsManagerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GoodsManagerModel instance) {
    // Gson is assigned before the Application; neither setter depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment. This works because this class shares the model's package and the field
   * has no access modifier.
   */
  public static void injectMGson(GoodsManagerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GoodsManagerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
