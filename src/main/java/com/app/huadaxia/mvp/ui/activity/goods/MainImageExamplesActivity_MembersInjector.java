/*
 * Dagger members injector that sets a MainImageExamplesActivity's presenter. It keeps a presenter
 * provider and, on each injection, gets a presenter from it and passes it to the base activity
 * injector, which sets it on the instance.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import com.app.huadaxia.mvp.presenter.MainImageExamplesPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainImageExamplesActivity_MembersInjector implements MembersInjector<MainImageExamplesActivity> {
  private final Provider<MainImageExamplesPresenter> mPresenterProvider;

  public MainImageExamplesActivity_MembersInjector(
      Provider<MainImageExamplesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainImageExamplesActivity> create(
      Provider<MainImageExamplesPresenter> mPresenterProvider) {
    return new MainImageExamplesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainImageExamplesActivity instance) {
    // get() runs once per injection, and the provider's scope decides whether each call yields a
    // fresh presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
