/*
 * Activity-scoped Dagger component that combines LoginModule with AppComponent to inject
 * LoginActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.LoginModule;
import com.app.huadaxia.mvp.contract.LoginContract;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * view and appComponent are both required: build() throws IllegalStateException if either
         * is missing, and passing null here throws NullPointerException.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
