/*
 * Dagger component with activity scope that layers MainModule over AppComponent and injects
 * MainActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.MainModule;
import com.app.huadaxia.mvp.contract.MainContract;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MainContract.View view);

        /**
         * Supplies the parent graph; MainModule can use only the objects AppComponent exposes, and
         * build() fails without this call.
         */
        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
