/*
 * Dagger component for shop orders that serves both an activity and a fragment from the same
 * MicroFlowerShopOrderModule and AppComponent, with one MicroFlowerShopOrderContract.View bound
 * per component.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.MicroFlowerShopOrderModule;
import com.app.huadaxia.mvp.contract.MicroFlowerShopOrderContract;
import com.app.huadaxia.mvp.ui.activity.order.MicroFlowerShopOrderActivity;
import com.app.huadaxia.mvp.ui.fragment.MicroFlowerShopOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 订单组建
 */
@ActivityScope
@Component(modules = MicroFlowerShopOrderModule.class, dependencies = AppComponent.class)
public interface MicroFlowerShopOrderComponent {
    /**
     * Each component instance carries only one bound view, so the activity and the fragment each
     * need their own instance built with themselves as the view.
     */
    void inject(MicroFlowerShopOrderActivity activity);

    void inject(MicroFlowerShopOrderFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MicroFlowerShopOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        MicroFlowerShopOrderComponent build();
    }
}
