/*
 * Activity-scoped Dagger graph for SettingActivity, assembled from SettingModule plus the bindings
 * exported by AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SettingModule;
import com.app.huadaxia.mvp.contract.SettingContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.SettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given view is bound as SettingContract.View; a null view is rejected, and build()
         * fails if either setter was skipped.
         */
        @BindsInstance
        Builder view(SettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
