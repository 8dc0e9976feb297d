/*
 * Activity-scoped Dagger graph for StoreManagementActivity, composed of StoreManagementModule plus
 * AppComponent's exported bindings.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StoreManagementModule;
import com.app.huadaxia.mvp.contract.StoreManagementContract;
import com.app.huadaxia.mvp.ui.activity.goods.StoreManagementActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreManagementModule.class, dependencies = AppComponent.class)
public interface StoreManagementComponent {
    void inject(StoreManagementActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This view instance is what the graph hands out for StoreManagementContract.View; build()
         * fails if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(StoreManagementContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreManagementComponent build();
    }
}
