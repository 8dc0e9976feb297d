/*
 * Supplies PayResultActivity's presenter: injectMembers takes a value from the provider and stores
 * it in mPresenter through the base activity's injector. create is a static factory equivalent to
 * the constructor.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import com.app.huadaxia.mvp.presenter.PayResultPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<PayResultPresenter> mPresenterProvider;

  public PayResultActivity_MembersInjector(Provider<PayResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayResultActivity> create(
      Provider<PayResultPresenter> mPresenterProvider) {
    return new PayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayResultActivity instance) {
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
