/*
 * Injects the presenter into MicroFlowerShopOrderScreenActivity for Dagger. Each injectMembers
 * call takes one presenter from the provider and hands it to the base activity's injector, so the
 * provider's scope decides whether that instance is fresh or shared.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import com.app.huadaxia.mvp.presenter.MicroFlowerShopOrderScreenPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroFlowerShopOrderScreenActivity_MembersInjector implements MembersInjector<MicroFlowerShopOrderScreenActivity> {
  private final Provider<MicroFlowerShopOrderScreenPresenter> mPresenterProvider;

  public MicroFlowerShopOrderScreenActivity_MembersInjector(Provider<MicroFlowerShopOrderScreenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MicroFlowerShopOrderScreenActivity> create(Provider<MicroFlowerShopOrderScreenPresenter> mPresenterProvider) {
    return new MicroFlowerShopOrderScreenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MicroFlowerShopOrderScreenActivity instance) {
    // The presenter is requested from the provider on each injection, not when create builds this
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
