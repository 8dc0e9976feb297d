/*
 * Activity-scoped Dagger component that layers ChargeActivtyModule on AppComponent and injects
 * ChargeActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ChargeActivtyModule;
import com.app.huadaxia.mvp.contract.ChargeActivtyContract;
import com.app.huadaxia.mvp.ui.activity.user.ChargeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChargeActivtyModule.class, dependencies = AppComponent.class)
public interface ChargeActivtyComponent {
    void inject(ChargeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChargeActivtyContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChargeActivtyComponent build();
    }
}
