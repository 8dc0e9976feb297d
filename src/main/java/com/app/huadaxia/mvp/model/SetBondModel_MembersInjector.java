/*
 * Fills the package-private Gson and Application fields of an existing SetBondModel. It uses its
 * two providers in injectMembers, or caller-supplied values in the static setters that
 * SetBondModel_Factory calls.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetBondModel_MembersInjector implements MembersInjector<SetBondModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SetBondModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetBondModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetBondModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetBondModel instance) {
    // Both providers are read on every call, Gson first, so repeated injection overwrites the
    // fields with whatever the providers return then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SetBondModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetBondModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
