/*
 * Supplies PrinterAddActivity with its presenter. It keeps a provider, and each injectMembers call
 * takes one presenter from it and hands it to the base activity's helper, which stores it on the
 * activity.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import com.app.huadaxia.mvp.presenter.PrinterAddPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrinterAddActivity_MembersInjector implements MembersInjector<PrinterAddActivity> {
  private final Provider<PrinterAddPresenter> mPresenterProvider;

  public PrinterAddActivity_MembersInjector(Provider<PrinterAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrinterAddActivity> create(
      Provider<PrinterAddPresenter> mPresenterProvider) {
    return new PrinterAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrinterAddActivity instance) {
    // get() runs on every injection, and the provider decides whether the instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
