/*
 * Supplies the activity's presenter through Dagger: the provider passed to create is read each
 * time injectMembers runs.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import com.app.huadaxia.mvp.presenter.ThirdPartyOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPartyOrderActivity_MembersInjector implements MembersInjector<ThirdPartyOrderActivity> {
  private final Provider<ThirdPartyOrderPresenter> mPresenterProvider;

  public ThirdPartyOrderActivity_MembersInjector(Provider<ThirdPartyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThirdPartyOrderActivity> create(
      Provider<ThirdPartyOrderPresenter> mPresenterProvider) {
    return new ThirdPartyOrderActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ThirdPartyOrderActivity instance) {
    // Takes a presenter from the provider and stores it in the activity's base-class mPresenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}
}
