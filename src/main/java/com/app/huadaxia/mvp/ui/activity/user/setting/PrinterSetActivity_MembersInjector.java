/*
 * Injects a PrinterSetActivity by taking one presenter from the stored provider and passing it to
 * the base activity's presenter setter. The constructor and create only keep the provider. get()
 * is called once per injectMembers call, so whether activities share a presenter depends on that
 * provider.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import com.app.huadaxia.mvp.presenter.PrinterSetPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrinterSetActivity_MembersInjector implements MembersInjector<PrinterSetActivity> {
  private final Provider<PrinterSetPresenter> mPresenterProvider;

  public PrinterSetActivity_MembersInjector(Provider<PrinterSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrinterSetActivity> create(
      Provider<PrinterSetPresenter> mPresenterProvider) {
    return new PrinterSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrinterSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
