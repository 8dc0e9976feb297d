/*
 * Dagger component for BindAliPayActivity, which merges BindAliPayModule with AppComponent's
 * shared objects and keeps its scoped objects for one activity's life.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.BindAliPayModule;
import com.app.huadaxia.mvp.contract.BindAliPayContract;
import com.app.huadaxia.mvp.ui.activity.user.store.BindAliPayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindAliPayModule.class, dependencies = AppComponent.class)
public interface BindAliPayComponent {
    void inject(BindAliPayActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BindAliPayContract.View view);

        /**
         * The parent graph that supplies application-wide objects such as the repository manager.
         */
        Builder appComponent(AppComponent appComponent);

        BindAliPayComponent build();
    }
}
