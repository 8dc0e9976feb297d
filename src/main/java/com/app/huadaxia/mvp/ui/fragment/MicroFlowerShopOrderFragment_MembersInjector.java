/*
 * Supplies a MicroFlowerShopOrderFragment with its presenter: each injectMembers call takes a
 * value from the provider and passes it to the base fragment's presenter injector.
 */
package com.app.huadaxia.mvp.ui.fragment;

import com.app.huadaxia.mvp.presenter.MicroFlowerShopOrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroFlowerShopOrderFragment_MembersInjector
    implements MembersInjector<MicroFlowerShopOrderFragment> {
  private final Provider<MicroFlowerShopOrderPresenter> mPresenterProvider;

  public MicroFlowerShopOrderFragment_MembersInjector(
      Provider<MicroFlowerShopOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MicroFlowerShopOrderFragment> create(
      Provider<MicroFlowerShopOrderPresenter> mPresenterProvider) {
    return new MicroFlowerShopOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MicroFlowerShopOrderFragment instance) {
    // The presenter field lives in BaseFragment, so assignment goes through that class's injector;
    // the provider's scope decides whether instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
