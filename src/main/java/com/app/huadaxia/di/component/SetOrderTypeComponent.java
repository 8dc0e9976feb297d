/*
 * Activity-scoped Dagger component that injects SetOrderTypeActivity using SetOrderTypeModule and
 * the dependencies AppComponent provides.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SetOrderTypeModule;
import com.app.huadaxia.mvp.contract.SetOrderTypeContract;
import com.app.huadaxia.mvp.ui.activity.user.store.SetOrderTypeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetOrderTypeModule.class, dependencies = AppComponent.class)
public interface SetOrderTypeComponent {
    void inject(SetOrderTypeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view instance lets anything in this graph that asks for
         * SetOrderTypeContract.View receive exactly this object.
         */
        @BindsInstance
        Builder view(SetOrderTypeContract.View view);

        Builder appComponent(AppComponent appComponent);

        SetOrderTypeComponent build();
    }
}
