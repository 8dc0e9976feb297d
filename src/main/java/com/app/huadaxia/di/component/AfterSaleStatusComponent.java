/*
 * Activity-scoped Dagger component that wires AfterSaleStatusModule over AppComponent to fill the
 * @Inject fields of AfterSaleStatusActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.AfterSaleStatusModule;
import com.app.huadaxia.mvp.contract.AfterSaleStatusContract;
import com.app.huadaxia.mvp.ui.activity.order.AfterSaleStatusActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AfterSaleStatusModule.class, dependencies = AppComponent.class)
public interface AfterSaleStatusComponent {
    void inject(AfterSaleStatusActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AfterSaleStatusContract.View view);

        Builder appComponent(AppComponent appComponent);

        AfterSaleStatusComponent build();
    }
}
