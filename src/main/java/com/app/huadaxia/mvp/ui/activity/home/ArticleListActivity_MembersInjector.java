/*
 * Dagger members injector for ArticleListActivity. Each injectMembers call takes a presenter from
 * the provider and hands it to BaseActivity's injector, which sets mPresenter.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import com.app.huadaxia.mvp.presenter.ArticleListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleListActivity_MembersInjector implements MembersInjector<ArticleListActivity> {
  private final Provider<ArticleListPresenter> mPresenterProvider;

  public ArticleListActivity_MembersInjector(Provider<ArticleListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticleListActivity> create(
      Provider<ArticleListPresenter> mPresenterProvider) {
    return new ArticleListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleListActivity instance) {
    // get() is called on every injection, and the provider's scope decides whether the same
    // presenter is returned.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
