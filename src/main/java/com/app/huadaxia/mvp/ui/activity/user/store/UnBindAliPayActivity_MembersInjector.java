/*
 * Dagger injector for UnBindAliPayActivity. It keeps a presenter provider. Each injectMembers call
 * takes one presenter from that provider and passes it to the base activity's injector, which sets
 * the activity's presenter field.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import com.app.huadaxia.mvp.presenter.UnBindAliPayPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnBindAliPayActivity_MembersInjector implements MembersInjector<UnBindAliPayActivity> {
  private final Provider<UnBindAliPayPresenter> mPresenterProvider;

  public UnBindAliPayActivity_MembersInjector(Provider<UnBindAliPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnBindAliPayActivity> create(
      Provider<UnBindAliPayPresenter> mPresenterProvider) {
    return new UnBindAliPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnBindAliPayActivity instance) {
    // get() is called again on every injection, so whether two activities share a presenter
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
