/*
 * Activity-scoped Dagger component that combines RegisterModule with AppComponent and injects
 * RegisterActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.RegisterModule;
import com.app.huadaxia.mvp.contract.RegisterContract;
import com.app.huadaxia.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RegisterContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Builds a new graph on each call; both builder setters are required first, or this throws
         * IllegalStateException.
         */
        RegisterComponent build();
    }
}
