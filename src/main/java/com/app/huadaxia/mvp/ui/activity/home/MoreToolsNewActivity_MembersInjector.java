/*
 * Injects MoreToolsNewActivity's presenter by taking one from a Dagger provider and handing it to
 * the base activity's injector.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import com.app.huadaxia.mvp.presenter.MoreToolsNewPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreToolsNewActivity_MembersInjector implements MembersInjector<MoreToolsNewActivity> {
  private final Provider<MoreToolsNewPresenter> mPresenterProvider;

  public MoreToolsNewActivity_MembersInjector(Provider<MoreToolsNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreToolsNewActivity> create(
      Provider<MoreToolsNewPresenter> mPresenterProvider) {
    return new MoreToolsNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreToolsNewActivity instance) {
    // Calls get() once per injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
