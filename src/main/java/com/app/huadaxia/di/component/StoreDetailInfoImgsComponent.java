/*
 * Activity-scoped Dagger graph that supplies StoreDetailInfoImgsActivity with bindings from
 * StoreDetailInfoImgsModule and AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StoreDetailInfoImgsModule;
import com.app.huadaxia.mvp.contract.StoreDetailInfoImgsContract;
import com.app.huadaxia.mvp.ui.activity.order.StoreDetailInfoImgsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreDetailInfoImgsModule.class, dependencies = AppComponent.class)
public interface StoreDetailInfoImgsComponent {
    void inject(StoreDetailInfoImgsActivity activity);

    /**
     * Set the view and appComponent, then call build(); skipping either makes build() fail, and a
     * null view is refused.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StoreDetailInfoImgsContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreDetailInfoImgsComponent build();
    }
}
