/*
 * Dagger component for the order-filter screen of the mini flower shop, which joins
 * MicroFlowerShopOrderScreenModule with AppComponent and injects
 * MicroFlowerShopOrderScreenActivity with activity-scoped objects.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.MicroFlowerShopOrderScreenModule;
import com.app.huadaxia.mvp.contract.MicroFlowerShopOrderScreenContract;
import com.app.huadaxia.mvp.ui.activity.order.MicroFlowerShopOrderScreenActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 迷你花店->订单筛选
 */
@ActivityScope
@Component(modules = MicroFlowerShopOrderScreenModule.class, dependencies = AppComponent.class)
public interface MicroFlowerShopOrderScreenComponent {
    void inject(MicroFlowerShopOrderScreenActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity binds itself as the view so the filter presenter can return results to it.
         */
        @BindsInstance
        Builder view(MicroFlowerShopOrderScreenContract.View view);

        Builder appComponent(AppComponent appComponent);

        MicroFlowerShopOrderScreenComponent build();
    }
}
