/*
 * Builds the Dagger graph for SetOrderDistanceActivity from SetOrderDistanceModule and the parent
 * AppComponent, under activity scope.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SetOrderDistanceModule;
import com.app.huadaxia.mvp.contract.SetOrderDistanceContract;
import com.app.huadaxia.mvp.ui.activity.user.store.SetOrderDistanceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetOrderDistanceModule.class, dependencies = AppComponent.class)
public interface SetOrderDistanceComponent {
    void inject(SetOrderDistanceActivity activity);

    /**
     * Callers must supply both the view and appComponent before build(); Dagger's generated
     * builder rejects a missing one, and the view setter rejects null.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SetOrderDistanceContract.View view);

        Builder appComponent(AppComponent appComponent);

        SetOrderDistanceComponent build();
    }
}
