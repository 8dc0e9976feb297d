/*
 * Activity-scoped Dagger component that combines EarnestMoneyAddModule with AppComponent to inject
 * EarnestMoneyAddActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.EarnestMoneyAddModule;
import com.app.huadaxia.mvp.contract.EarnestMoneyAddContract;
import com.app.huadaxia.mvp.ui.activity.user.EarnestMoneyAddActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EarnestMoneyAddModule.class, dependencies = AppComponent.class)
public interface EarnestMoneyAddComponent {
    void inject(EarnestMoneyAddActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() checks that both this view and appComponent were supplied, and throws
         * IllegalStateException otherwise.
         */
        @BindsInstance
        Builder view(EarnestMoneyAddContract.View view);

        Builder appComponent(AppComponent appComponent);

        EarnestMoneyAddComponent build();
    }
}
