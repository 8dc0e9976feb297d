/*
 * Supplies a SetOrderDistanceActivity with its presenter. create wraps a presenter provider, and
 * each injectMembers call takes a presenter from that provider and stores it in the activity's
 * mPresenter field through the base activity injector.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import com.app.huadaxia.mvp.presenter.SetOrderDistancePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetOrderDistanceActivity_MembersInjector implements MembersInjector<SetOrderDistanceActivity> {
  private final Provider<SetOrderDistancePresenter> mPresenterProvider;

  public SetOrderDistanceActivity_MembersInjector(
      Provider<SetOrderDistancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetOrderDistanceActivity> create(
      Provider<SetOrderDistancePresenter> mPresenterProvider) {
    return new SetOrderDistanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetOrderDistanceActivity instance) {
    // Provider.get runs on every injection, so the provider's scoping decides which instance the
    // activity receives.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
