/*
 * Supplies BindAliPayResultActivity with its presenter. Each injectMembers call asks the provider
 * for a presenter and passes it to the base activity's injector, which stores it in mPresenter.
 * The static create method only wraps the constructor.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import com.app.huadaxia.mvp.presenter.BindAliPayResultPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAliPayResultActivity_MembersInjector implements MembersInjector<BindAliPayResultActivity> {
  private final Provider<BindAliPayResultPresenter> mPresenterProvider;

  public BindAliPayResultActivity_MembersInjector(
      Provider<BindAliPayResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindAliPayResultActivity> create(
      Provider<BindAliPayResultPresenter> mPresenterProvider) {
    return new BindAliPayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindAliPayResultActivity instance) {
    // get() is called on every injection, so whether two injections share one presenter depends on
    // the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
