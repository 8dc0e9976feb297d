/*
 * Puts a presenter into StoreFeedbackActivity's mPresenter field whenever injectMembers runs. It
 * asks the held Provider for a presenter on every call and writes it through
 * BaseActivity_MembersInjector; create is a factory that builds the injector.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import com.app.huadaxia.mvp.presenter.StoreFeedbackPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFeedbackActivity_MembersInjector implements MembersInjector<StoreFeedbackActivity> {

    private final Provider<StoreFeedbackPresenter> mPresenterProvider;


    public StoreFeedbackActivity_MembersInjector(Provider<StoreFeedbackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StoreFeedbackActivity> create(Provider<StoreFeedbackPresenter> mPresenterProvider) {
        return new StoreFeedbackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StoreFeedbackActivity instance) {
        // mPresenter stays unset until this runs, so injection has to happen before initData calls
        // the presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
