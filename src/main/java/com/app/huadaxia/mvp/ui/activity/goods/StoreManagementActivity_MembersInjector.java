/*
 * Puts a presenter into `StoreManagementActivity`. `injectMembers` asks the held provider for a
 * presenter on every call and passes it to `BaseActivity`'s injector, which sets the base class's
 * presenter field. `create` is a static equivalent of the constructor.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import com.app.huadaxia.mvp.presenter.StoreManagementPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreManagementActivity_MembersInjector implements MembersInjector<StoreManagementActivity> {
  private final Provider<StoreManagementPresenter> mPresenterProvider;

  public StoreManagementActivity_MembersInjector(
      Provider<StoreManagementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreManagementActivity> create(
      Provider<StoreManagementPresenter> mPresenterProvider) {
    return new StoreManagementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreManagementActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
