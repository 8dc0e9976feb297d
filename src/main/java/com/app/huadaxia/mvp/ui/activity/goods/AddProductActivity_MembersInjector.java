/*
 * Used by Dagger to inject the activity: each injectMembers call asks the stored provider for a
 * presenter and passes it to the base activity's injector, which sets the presenter field.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import com.app.huadaxia.mvp.presenter.AddProductPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProductActivity_MembersInjector implements MembersInjector<AddProductActivity> {
  private final Provider<AddProductPresenter> mPresenterProvider;

  public AddProductActivity_MembersInjector(Provider<AddProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddProductActivity> create(
      Provider<AddProductPresenter> mPresenterProvider) {
    return new AddProductActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddProductActivity instance) {
    // A new provider call is made on every injection, so the provider's scope decides whether the
    // presenter is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
