/*
 * Dagger component with activity scope that puts DistributionAreaModule on top of AppComponent to
 * inject DistributionAreaActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.DistributionAreaModule;
import com.app.huadaxia.mvp.contract.DistributionAreaContract;
import com.app.huadaxia.mvp.ui.activity.user.DistributionAreaActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DistributionAreaModule.class, dependencies = AppComponent.class)
public interface DistributionAreaComponent {
    void inject(DistributionAreaActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DistributionAreaContract.View view);

        Builder appComponent(AppComponent appComponent);

        DistributionAreaComponent build();
    }
}
