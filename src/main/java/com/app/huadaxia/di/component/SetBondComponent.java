/*
 * Dagger graph, scoped to the activity's lifetime, that injects SetBondActivity with bindings from
 * SetBondModule plus whatever AppComponent exposes.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SetBondModule;
import com.app.huadaxia.mvp.contract.SetBondContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetBondActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetBondModule.class, dependencies = AppComponent.class)
public interface SetBondComponent {
    void inject(SetBondActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SetBondContract.View view);

        Builder appComponent(AppComponent appComponent);

        SetBondComponent build();
    }
}
