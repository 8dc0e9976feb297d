/*
 * Supplies MicroFlowerShopActivity with its presenter. injectMembers asks the provider for a
 * MicroFlowerShopPresenter on each call and passes it to the base activity's injector, which
 * stores it in mPresenter. create only wraps the constructor.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import com.app.huadaxia.presenter.MicroFlowerShopPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroFlowerShopActivity_MembersInjector implements MembersInjector<MicroFlowerShopActivity> {
  private final Provider<MicroFlowerShopPresenter> mPresenterProvider;

  public MicroFlowerShopActivity_MembersInjector(
      Provider<MicroFlowerShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MicroFlowerShopActivity> create(
      Provider<MicroFlowerShopPresenter> mPresenterProvider) {
    return new MicroFlowerShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MicroFlowerShopActivity instance) {
    // The provider is queried anew for each injected instance, so whether activities share a
    // presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
