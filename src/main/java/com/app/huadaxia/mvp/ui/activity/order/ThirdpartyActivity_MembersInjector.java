/*
 * Dagger member injector for ThirdpartyActivity: it holds a presenter provider and, on each
 * injectMembers call, takes a fresh value from it and stores it in the activity's mPresenter
 * field.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import com.app.huadaxia.mvp.presenter.ThirdpartyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdpartyActivity_MembersInjector implements MembersInjector<ThirdpartyActivity> {
  private final Provider<ThirdpartyPresenter> mPresenterProvider;

  public ThirdpartyActivity_MembersInjector(Provider<ThirdpartyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThirdpartyActivity> create(
      Provider<ThirdpartyPresenter> mPresenterProvider) {
    return new ThirdpartyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThirdpartyActivity instance) {
    // The presenter comes from the provider at injection time, so its scope decides whether
    // activities share one instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
