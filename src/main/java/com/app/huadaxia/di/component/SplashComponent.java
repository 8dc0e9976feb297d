/*
 * Activity-scoped Dagger graph for SplashActivity, combining SplashModule with the bindings
 * AppComponent exposes.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SplashModule;
import com.app.huadaxia.mvp.contract.SplashContract;
import com.app.huadaxia.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SplashContract.View view);

        /**
         * Parent graph; build() fails if it was not set.
         */
        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
