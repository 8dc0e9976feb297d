/*
 * Dagger component that injects DiagnosisAppActivity, using DiagnosisAppModule plus the objects
 * AppComponent exposes, all scoped to a single activity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.DiagnosisAppModule;
import com.app.huadaxia.mvp.contract.DiagnosisAppContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.DiagnosisAppActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DiagnosisAppModule.class, dependencies = AppComponent.class)
public interface DiagnosisAppComponent {
    /**
     * Fills the activity's injected fields, its presenter among them, in one call after build().
     */
    void inject(DiagnosisAppActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DiagnosisAppContract.View view);

        Builder appComponent(AppComponent appComponent);

        DiagnosisAppComponent build();
    }
}
