/*
 * Supplies GoodsManagerActivity's presenter for Dagger. It holds a provider, and each time
 * injectMembers runs on an activity it takes a presenter from that provider and passes it to the
 * base activity's injector. create is a static factory that does the same as the constructor.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import com.app.huadaxia.mvp.presenter.GoodsManagerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoodsManagerActivity_MembersInjector implements MembersInjector<GoodsManagerActivity> {
  private final Provider<GoodsManagerPresenter> mPresenterProvider;

  public GoodsManagerActivity_MembersInjector(Provider<GoodsManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsManagerActivity> create(
      Provider<GoodsManagerPresenter> mPresenterProvider) {
    return new GoodsManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsManagerActivity instance) {
    // get() is called once per injection; whether the presenter is shared between calls depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
