/*
 * Supplies ArticleSortActivity's presenter through Dagger's MembersInjector. The provider given to
 * create or to the constructor is held, and each injectMembers call takes one presenter from it
 * and writes it into the base activity's mPresenter field.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import com.app.huadaxia.mvp.presenter.ArticleSortPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleSortActivity_MembersInjector implements MembersInjector<ArticleSortActivity> {
  private final Provider<ArticleSortPresenter> mPresenterProvider;

  public ArticleSortActivity_MembersInjector(
      Provider<ArticleSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticleSortActivity> create(
      Provider<ArticleSortPresenter> mPresenterProvider) {
    return new ArticleSortActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleSortActivity instance) {
    // Delegates the field write to the base class injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
