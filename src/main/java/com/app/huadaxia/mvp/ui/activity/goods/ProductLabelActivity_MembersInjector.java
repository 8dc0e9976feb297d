/*
 * Dagger members injector for ProductLabelActivity. It holds a presenter provider, and each
 * injectMembers call gets a presenter and passes it to the base activity injector to set on the
 * instance.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import com.app.huadaxia.mvp.presenter.ProductLabelPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProductLabelActivity_MembersInjector implements MembersInjector<ProductLabelActivity> {
  private final Provider<ProductLabelPresenter> mPresenterProvider;

  public ProductLabelActivity_MembersInjector(Provider<ProductLabelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductLabelActivity> create(
      Provider<ProductLabelPresenter> mPresenterProvider) {
    return new ProductLabelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductLabelActivity instance) {
    // One provider call per injection; the provider's scope decides whether presenters are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
