/*
 * Dagger component supplying StoreMannageActivity, activity scoped, with objects from
 * StoreMannageModule and from the AppComponent dependency.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StoreMannageModule;
import com.app.huadaxia.mvp.contract.StoreMannageContract;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreMannageModule.class, dependencies = AppComponent.class)
public interface StoreMannageComponent {
    void inject(StoreMannageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this exact view for the graph.
         */
        @BindsInstance
        Builder view(StoreMannageContract.View view);

        /**
         * Required parent graph for app-wide objects.
         */
        Builder appComponent(AppComponent appComponent);

        StoreMannageComponent build();
    }
}
