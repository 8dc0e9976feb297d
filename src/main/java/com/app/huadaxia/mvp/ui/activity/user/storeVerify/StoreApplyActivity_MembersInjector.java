/*
 * Supplies a StoreApplyActivity with its presenter. It keeps the presenter provider given at
 * creation and, on each injectMembers call, takes one presenter from it and sets it through the
 * base activity injector.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import com.app.huadaxia.mvp.presenter.StoreApplyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreApplyActivity_MembersInjector
    implements MembersInjector<StoreApplyActivity> {
  private final Provider<StoreApplyPresenter> mPresenterProvider;

  public StoreApplyActivity_MembersInjector(Provider<StoreApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreApplyActivity> create(
      Provider<StoreApplyPresenter> mPresenterProvider) {
    return new StoreApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreApplyActivity instance) {
    // Calls get() anew on every injection, so each instance receives whatever the provider returns
    // at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
