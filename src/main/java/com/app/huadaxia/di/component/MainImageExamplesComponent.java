/*
 * Dagger component for the main-image template screen, which combines MainImageExamplesModule with
 * the shared AppComponent to inject MainImageExamplesActivity with activity-scoped objects.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.MainImageExamplesModule;
import com.app.huadaxia.mvp.contract.MainImageExamplesContract;
import com.app.huadaxia.mvp.ui.activity.goods.MainImageExamplesActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 主图模板
 */
@ActivityScope
@Component(modules = MainImageExamplesModule.class, dependencies = AppComponent.class)
public interface MainImageExamplesComponent {
    void inject(MainImageExamplesActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity as MainImageExamplesContract.View so its presenter can call back into
         * it.
         */
        @BindsInstance
        Builder view(MainImageExamplesContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainImageExamplesComponent build();
    }
}
