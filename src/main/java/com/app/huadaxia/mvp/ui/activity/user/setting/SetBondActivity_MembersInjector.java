/*
 * Supplies a SetBondActivity with its presenter. create or the constructor only stores a provider.
 * Each injectMembers call takes one presenter from that provider and sets it through the base
 * activity's injector, making it the mPresenter the activity calls for bond info and WeChat
 * binding.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import com.app.huadaxia.mvp.presenter.SetBondPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetBondActivity_MembersInjector implements MembersInjector<SetBondActivity> {
  private final Provider<SetBondPresenter> mPresenterProvider;

  public SetBondActivity_MembersInjector(Provider<SetBondPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetBondActivity> create(
      Provider<SetBondPresenter> mPresenterProvider) {
    return new SetBondActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetBondActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
