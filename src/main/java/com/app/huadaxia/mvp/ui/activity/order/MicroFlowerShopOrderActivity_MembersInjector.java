/*
 * Injects the presenter into MicroFlowerShopOrderActivity for Dagger. Each injectMembers call asks
 * the provider for a presenter and stores it through the base activity's injector, so the
 * provider's scope decides whether the instance is new or shared.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import com.app.huadaxia.mvp.presenter.MicroFlowerShopOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroFlowerShopOrderActivity_MembersInjector implements MembersInjector<MicroFlowerShopOrderActivity> {
  private final Provider<MicroFlowerShopOrderPresenter> mPresenterProvider;

  public MicroFlowerShopOrderActivity_MembersInjector(Provider<MicroFlowerShopOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MicroFlowerShopOrderActivity> create(Provider<MicroFlowerShopOrderPresenter> mPresenterProvider) {
    return new MicroFlowerShopOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MicroFlowerShopOrderActivity instance) {
    // The presenter is fetched at injection time, not when this injector is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
