/*
 * Dagger members injector for ProductPreviewActivity. It keeps a presenter provider, and each
 * injectMembers call takes one presenter from it and hands it to the base activity injector, which
 * stores it on the activity.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import com.app.huadaxia.mvp.presenter.ProductPreviewPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProductPreviewActivity_MembersInjector implements MembersInjector<ProductPreviewActivity> {
  private final Provider<ProductPreviewPresenter> mPresenterProvider;

  public ProductPreviewActivity_MembersInjector(
      Provider<ProductPreviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductPreviewActivity> create(
      Provider<ProductPreviewPresenter> mPresenterProvider) {
    return new ProductPreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductPreviewActivity instance) {
    // Whether this presenter is new or shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
