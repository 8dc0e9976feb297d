/*
 * Supplies DiagnosisAppActivity with its presenter. It keeps a provider, and each injectMembers
 * call takes one presenter from it and passes it to the base activity's injection helper, which
 * stores it on the activity.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import com.app.huadaxia.mvp.presenter.DiagnosisAppPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosisAppActivity_MembersInjector implements MembersInjector<DiagnosisAppActivity> {
  private final Provider<DiagnosisAppPresenter> mPresenterProvider;

  public DiagnosisAppActivity_MembersInjector(Provider<DiagnosisAppPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiagnosisAppActivity> create(
      Provider<DiagnosisAppPresenter> mPresenterProvider) {
    return new DiagnosisAppActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiagnosisAppActivity instance) {
    // get() is called on every injection, so whether the activity receives a shared or a new
    // presenter depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
