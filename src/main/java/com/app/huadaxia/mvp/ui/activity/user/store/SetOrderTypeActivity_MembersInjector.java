/*
 * Hands a SetOrderTypeActivity its presenter. create wraps a presenter provider, and each
 * injectMembers call pulls a presenter from it and writes it to the activity's mPresenter through
 * the base activity injector.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import com.app.huadaxia.mvp.presenter.SetOrderTypePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetOrderTypeActivity_MembersInjector implements MembersInjector<SetOrderTypeActivity> {
  private final Provider<SetOrderTypePresenter> mPresenterProvider;

  public SetOrderTypeActivity_MembersInjector(
      Provider<SetOrderTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetOrderTypeActivity> create(
      Provider<SetOrderTypePresenter> mPresenterProvider) {
    return new SetOrderTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetOrderTypeActivity instance) {
    // get runs once per injection, and the provider's scope decides which instance comes back.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
