/*
 * Dagger component giving SetPushDistanceActivity its dependencies, drawn from
 * SetPushDistanceModule and from AppComponent, with activity scope.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SetPushDistanceModule;
import com.app.huadaxia.mvp.contract.SetPushDistanceContract;
import com.app.huadaxia.mvp.ui.activity.user.store.SetPushDistanceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetPushDistanceModule.class, dependencies = AppComponent.class)
public interface SetPushDistanceComponent {
    void inject(SetPushDistanceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SetPushDistanceContract.View view);

        /**
         * Supplies the app-wide bindings this graph depends on.
         */
        Builder appComponent(AppComponent appComponent);

        SetPushDistanceComponent build();
    }
}
