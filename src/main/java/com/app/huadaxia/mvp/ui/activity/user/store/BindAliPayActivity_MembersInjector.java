/*
 * Supplies BindAliPayActivity with its presenter. Each injectMembers call takes a presenter from
 * the provider and hands it to the base activity's injector, which sets the mPresenter field that
 * the activity's click handlers and Alipay callback use. create is a static shortcut for the
 * constructor.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import com.app.huadaxia.mvp.presenter.BindAliPayPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAliPayActivity_MembersInjector implements MembersInjector<BindAliPayActivity> {
  private final Provider<BindAliPayPresenter> mPresenterProvider;

  public BindAliPayActivity_MembersInjector(Provider<BindAliPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindAliPayActivity> create(
      Provider<BindAliPayPresenter> mPresenterProvider) {
    return new BindAliPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindAliPayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
