/*
 * Activity-scoped Dagger component that layers FaqModule on AppComponent and injects FaqActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.FaqModule;
import com.app.huadaxia.mvp.contract.FaqContract;
import com.app.huadaxia.mvp.ui.activity.home.FaqActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FaqModule.class, dependencies = AppComponent.class)
public interface FaqComponent {
    void inject(FaqActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FaqContract.View view);

        Builder appComponent(AppComponent appComponent);

        FaqComponent build();
    }
}
