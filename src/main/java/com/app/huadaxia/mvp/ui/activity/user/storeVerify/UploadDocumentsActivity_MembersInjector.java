/*
 * Puts the presenter into an UploadDocumentsActivity. The instance is built with a presenter
 * provider, and each `injectMembers` call takes a presenter from that provider and assigns it
 * through the base activity's injector as the activity's `mPresenter`.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import com.app.huadaxia.mvp.presenter.UploadDocumentsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadDocumentsActivity_MembersInjector implements MembersInjector<UploadDocumentsActivity> {
  private final Provider<UploadDocumentsPresenter> mPresenterProvider;

  public UploadDocumentsActivity_MembersInjector(
      Provider<UploadDocumentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadDocumentsActivity> create(
      Provider<UploadDocumentsPresenter> mPresenterProvider) {
    return new UploadDocumentsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadDocumentsActivity instance) {
    // A presenter is requested from the provider on every call, so injecting two activities asks
    // the provider twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
