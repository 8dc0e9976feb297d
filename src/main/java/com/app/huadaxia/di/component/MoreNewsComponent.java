/*
 * Activity-scoped Dagger component that wires MoreNewsModule over AppComponent to inject
 * MoreNewsActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.MoreNewsModule;
import com.app.huadaxia.mvp.contract.MoreNewsContract;
import com.app.huadaxia.mvp.ui.activity.home.MoreNewsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MoreNewsModule.class, dependencies = AppComponent.class)
public interface MoreNewsComponent {
    void inject(MoreNewsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MoreNewsContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Creates a fresh graph on each call; activity-scoped objects are shared only inside one
         * built instance.
         */
        MoreNewsComponent build();
    }
}
