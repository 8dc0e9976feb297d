/*
 * Supplies CancelAccountActivity with its presenter. create wraps a Provider. injectMembers takes
 * a presenter from that Provider and passes it to the base activity's helper, which sets
 * mPresenter. mPresenter stays unset until this runs, yet both the click handler and cbDataRes
 * call it.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import com.app.huadaxia.mvp.presenter.CancelAccountPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelAccountActivity_MembersInjector implements MembersInjector<CancelAccountActivity> {
  private final Provider<CancelAccountPresenter> mPresenterProvider;

  public CancelAccountActivity_MembersInjector(Provider<CancelAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelAccountActivity> create(
      Provider<CancelAccountPresenter> mPresenterProvider) {
    return new CancelAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelAccountActivity instance) {
    // A presenter is obtained from the provider on each injection, so the provider decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
