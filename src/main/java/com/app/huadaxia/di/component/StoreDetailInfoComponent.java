/*
 * Dagger component for StoreDetailInfoActivity, activity scoped, pairing StoreDetailInfoModule
 * with the dependency on AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StoreDetailInfoModule;
import com.app.huadaxia.mvp.contract.StoreDetailInfoContract;
import com.app.huadaxia.mvp.ui.activity.order.StoreDetailInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreDetailInfoModule.class, dependencies = AppComponent.class)
public interface StoreDetailInfoComponent {
    void inject(StoreDetailInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes this exact view the StoreDetailInfoContract.View binding; a null view is rejected.
         */
        @BindsInstance
        Builder view(StoreDetailInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreDetailInfoComponent build();
    }
}
