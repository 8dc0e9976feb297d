/*
 * Fills the two package-visible @Inject fields of ProductPreviewModel, either for an existing
 * instance through injectMembers or one field at a time through the static setters that
 * ProductPreviewModel_Factory calls. Direct assignment works only because this class shares the
 * model's package and the fields are not private.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductPreviewModel_MembersInjector implements MembersInjector<ProductPreviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductPreviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductPreviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductPreviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Each call pulls fresh values from both providers and sets Gson before Application.
  @Override
  public void injectMembers(ProductPreviewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProductPreviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductPreviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
