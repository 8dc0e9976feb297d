/*
 * Activity-scoped Dagger component that combines AfterSaleApplyModule with the bindings
 * AppComponent exposes, to inject AfterSaleApplyActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.AfterSaleApplyModule;
import com.app.huadaxia.mvp.contract.AfterSaleApplyContract;
import com.app.huadaxia.mvp.ui.activity.order.AfterSaleApplyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AfterSaleApplyModule.class, dependencies = AppComponent.class)
public interface AfterSaleApplyComponent {
    void inject(AfterSaleApplyActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AfterSaleApplyContract.View view);

        Builder appComponent(AppComponent appComponent);

        AfterSaleApplyComponent build();
    }
}
