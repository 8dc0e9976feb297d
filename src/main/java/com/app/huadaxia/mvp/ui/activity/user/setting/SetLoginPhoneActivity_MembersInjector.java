/*
 * Puts a presenter into SetLoginPhoneActivity's mPresenter field. create wraps the presenter
 * provider. Each injectMembers call takes an instance from provider.get() and passes it to the
 * base activity's injector; whether that is a new or a shared presenter depends on the provider.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import com.app.huadaxia.mvp.presenter.SetLoginPhonePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetLoginPhoneActivity_MembersInjector implements MembersInjector<SetLoginPhoneActivity> {
  private final Provider<SetLoginPhonePresenter> mPresenterProvider;

  public SetLoginPhoneActivity_MembersInjector(
      Provider<SetLoginPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetLoginPhoneActivity> create(
      Provider<SetLoginPhonePresenter> mPresenterProvider) {
    return new SetLoginPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetLoginPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
