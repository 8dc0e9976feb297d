/*
 * Dagger component, scoped to one activity, that supplies SincerityLogActivity with objects from
 * SincerityLogModule and from AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SincerityLogModule;
import com.app.huadaxia.mvp.contract.SincerityLogContract;
import com.app.huadaxia.mvp.ui.activity.user.SincerityLogActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SincerityLogModule.class, dependencies = AppComponent.class)
public interface SincerityLogComponent {
    void inject(SincerityLogActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as SincerityLogContract.View for everything else in the graph.
         */
        @BindsInstance
        Builder view(SincerityLogContract.View view);

        Builder appComponent(AppComponent appComponent);

        SincerityLogComponent build();
    }
}
