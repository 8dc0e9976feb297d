/*
 * Supplies HdxProductLibraryActivity's presenter for Dagger. It keeps a provider, and each
 * injectMembers call takes a presenter from that provider and passes it to the base activity's
 * injector, which sets it on the given activity. create is a static factory that does the same as
 * the constructor.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import com.app.huadaxia.mvp.presenter.HdxProductLibraryPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HdxProductLibraryActivity_MembersInjector implements MembersInjector<HdxProductLibraryActivity> {
  private final Provider<HdxProductLibraryPresenter> mPresenterProvider;

  public HdxProductLibraryActivity_MembersInjector(
      Provider<HdxProductLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HdxProductLibraryActivity> create(
      Provider<HdxProductLibraryPresenter> mPresenterProvider) {
    return new HdxProductLibraryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HdxProductLibraryActivity instance) {
    // get() runs once per injection; whether the same presenter comes back each time depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
