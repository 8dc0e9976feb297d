/*
 * Injects RookieActivity's presenter. The provider is kept from construction or create, and each
 * injectMembers call takes one presenter from it and hands it to BaseActivity_MembersInjector,
 * which sets mPresenter.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import com.app.huadaxia.mvp.presenter.RookiePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RookieActivity_MembersInjector implements MembersInjector<RookieActivity> {
  private final Provider<RookiePresenter> mPresenterProvider;

  public RookieActivity_MembersInjector(Provider<RookiePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RookieActivity> create(
      Provider<RookiePresenter> mPresenterProvider) {
    return new RookieActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RookieActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
