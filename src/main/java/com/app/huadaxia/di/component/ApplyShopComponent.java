/*
 * Activity-scoped Dagger component that joins ApplyShopModule to AppComponent and injects
 * ApplyShopActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ApplyShopModule;
import com.app.huadaxia.mvp.contract.ApplyShopContract;
import com.app.huadaxia.mvp.ui.activity.user.store.ApplyShopActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Module bindings with this scope are created once per built component, so each new build gives
 * fresh instances.
 */
@ActivityScope
@Component(modules = ApplyShopModule.class, dependencies = AppComponent.class)
public interface ApplyShopComponent {
    void inject(ApplyShopActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ApplyShopContract.View view);

        Builder appComponent(AppComponent appComponent);

        ApplyShopComponent build();
    }
}
