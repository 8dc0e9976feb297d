/*
 * Injects a HomeFragment: keeps one provider for the presenter and one for the RxErrorHandler, and
 * on each injection takes an instance from each provider and assigns it to the fragment.
 */
package com.app.huadaxia.mvp.ui.fragment;

import com.app.huadaxia.mvp.presenter.HomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The presenter is assigned through the base fragment's injector helper; the error handler is
    // assigned by the static method below.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so mErrorHandler must stay reachable from this package.
   */
  public static void injectMErrorHandler(HomeFragment instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
