/*
 * Wires the home fragment's dependencies. The builder collects a HomeContract.View and the
 * app-wide AppComponent, and initialize turns AppComponent accessors into providers. inject then
 * builds a HomePresenter from a cached HomeModel and the view and puts it on the fragment along
 * with an error handler. One HomeModel is made per component and reused, while each inject call
 * makes a new presenter. Any AppComponent accessor that returns null stops injection with a
 * NullPointerException.
 */
package com.app.huadaxia.di.component;

import android.app.Application;

import com.app.huadaxia.mvp.contract.HomeContract;
import com.app.huadaxia.mvp.model.HomeModel;
import com.app.huadaxia.mvp.model.HomeModel_Factory;
import com.app.huadaxia.mvp.presenter.HomePresenter;
import com.app.huadaxia.mvp.presenter.HomePresenter_Factory;
import com.app.huadaxia.mvp.presenter.HomePresenter_MembersInjector;
import com.app.huadaxia.mvp.ui.fragment.HomeFragment;
import com.app.huadaxia.mvp.ui.fragment.HomeFragment_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Bridges from AppComponent accessors, passed to the HomeModel factory in initialize.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<HomeModel> homeModelProvider;

  /**
   * Kept so every presenter built here talks to the same view that was given to the builder.
   */
  private final HomeContract.View view;

  private final AppComponent appComponent;

  /**
   * Private, so instances come only through Builder, which has already checked both arguments.
   */
  private DaggerHomeComponent(AppComponent appComponentParam, HomeContract.View viewParam) {
    this.view = viewParam;
    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component, and DoubleCheck caches the first HomeModel so later inject calls
   * reuse it.
   */
  private void initialize(final AppComponent appComponentParam, final HomeContract.View viewParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.homeModelProvider =
        DoubleCheck.provider(
            HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Not cached: each call constructs a new presenter from the shared model and the view, then
   * fills its fields.
   */
  private HomePresenter getHomePresenter() {
    return injectHomePresenter(
        HomePresenter_Factory.newInstance(homeModelProvider.get(), view));
  }

  /**
   * The presenter's fields are set after construction, so all four are still unset inside its
   * constructor.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectMErrorHandler(instance,
        Preconditions.checkNotNull(appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMApplication(instance,
        Preconditions.checkNotNull(appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMImageLoader(instance,
        Preconditions.checkNotNull(appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is fully injected before it is placed on the fragment, and the fragment's own
   * error handler is set afterwards.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    HomeFragment_MembersInjector.injectMErrorHandler(instance,
        Preconditions.checkNotNull(appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters may be called in any order, and a repeated call keeps the last value.
   */
  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeContract.View view) {
      // A null view fails here at once with a NullPointerException, not at build time.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Throws an IllegalStateException if view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, HomeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(appComponent, view);
    }
  }

  /**
   * Asks AppComponent on every get() instead of storing the result, and rejects a null return.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
