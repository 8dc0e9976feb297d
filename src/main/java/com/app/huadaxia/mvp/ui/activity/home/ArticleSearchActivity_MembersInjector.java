/*
 * Supplies ArticleSearchActivity's presenter through Dagger's MembersInjector. The provider given
 * to create or to the constructor is held, and each injectMembers call takes one presenter from it
 * and writes it into the base activity's mPresenter field.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import com.app.huadaxia.mvp.presenter.ArticleSearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleSearchActivity_MembersInjector implements MembersInjector<ArticleSearchActivity> {
  private final Provider<ArticleSearchPresenter> mPresenterProvider;

  public ArticleSearchActivity_MembersInjector(
      Provider<ArticleSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticleSearchActivity> create(
      Provider<ArticleSearchPresenter> mPresenterProvider) {
    return new ArticleSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleSearchActivity instance) {
    // Delegates the field write to the base class injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
