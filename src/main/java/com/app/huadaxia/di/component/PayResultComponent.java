/*
 * Dagger component that injects PayResultActivity from PayResultModule and the shared
 * AppComponent, with objects kept for the life of one activity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.PayResultModule;
import com.app.huadaxia.mvp.contract.PayResultContract;
import com.app.huadaxia.mvp.ui.activity.user.PayResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PayResultModule.class, dependencies = AppComponent.class)
public interface PayResultComponent {
    void inject(PayResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity as the contract view so the payment-result presenter can update it.
         */
        @BindsInstance
        Builder view(PayResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        PayResultComponent build();
    }
}
