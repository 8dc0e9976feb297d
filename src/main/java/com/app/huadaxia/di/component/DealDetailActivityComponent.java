/*
 * Activity-scoped Dagger component that wires DealDetailActivityModule over AppComponent and fills
 * DealDetailActivity's @Inject fields.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.DealDetailActivityModule;
import com.app.huadaxia.mvp.contract.DealDetailActivityContract;
import com.app.huadaxia.mvp.ui.activity.user.DealDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DealDetailActivityModule.class, dependencies = AppComponent.class)
public interface DealDetailActivityComponent {
    void inject(DealDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DealDetailActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new graph on each call, so scoped objects are not shared between two builds;
         * the view and AppComponent must be set first.
         */
        DealDetailActivityComponent build();
    }
}
