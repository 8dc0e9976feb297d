/*
 * Injects the push distance screen's presenter: each injectMembers call takes one instance from
 * the provider and hands it to the base activity's presenter setter, so the provider decides
 * whether that instance is shared or new.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import com.app.huadaxia.mvp.presenter.SetPushDistancePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPushDistanceActivity_MembersInjector implements MembersInjector<SetPushDistanceActivity> {
  private final Provider<SetPushDistancePresenter> mPresenterProvider;

  public SetPushDistanceActivity_MembersInjector(Provider<SetPushDistancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPushDistanceActivity> create(
      Provider<SetPushDistancePresenter> mPresenterProvider) {
    return new SetPushDistanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPushDistanceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
