/*
 * Activity-scoped Dagger component that layers EarnestMoneyModule over AppComponent and injects
 * EarnestMoneyActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.EarnestMoneyModule;
import com.app.huadaxia.mvp.contract.EarnestMoneyContract;
import com.app.huadaxia.mvp.ui.activity.user.EarnestMoneyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EarnestMoneyModule.class, dependencies = AppComponent.class)
public interface EarnestMoneyComponent {
    void inject(EarnestMoneyActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EarnestMoneyContract.View view);

        /**
         * AppComponent is a component dependency, so the module sees only what AppComponent
         * exposes through its provision methods.
         */
        Builder appComponent(AppComponent appComponent);

        EarnestMoneyComponent build();
    }
}
