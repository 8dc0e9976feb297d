/*
 * Dagger component for the mini flower shop screen, which pairs MicroFlowerShopModule with
 * AppComponent and injects MicroFlowerShopActivity, keeping scoped objects for that activity's
 * life.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.MicroFlowerShopModule;
import com.app.huadaxia.mvp.contract.MicroFlowerShopContract;
import com.app.huadaxia.mvp.ui.activity.user.store.MicroFlowerShopActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 迷你花店
 */
@ActivityScope
@Component(modules = MicroFlowerShopModule.class, dependencies = AppComponent.class)
public interface MicroFlowerShopComponent {
    void inject(MicroFlowerShopActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view must be bound before build(), or construction fails.
         */
        @BindsInstance
        Builder view(MicroFlowerShopContract.View view);

        Builder appComponent(AppComponent appComponent);

        MicroFlowerShopComponent build();
    }
}
