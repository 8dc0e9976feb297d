/*
 * Activity-scoped Dagger graph for ThirdpartyActivity, made of ThirdpartyModule and AppComponent's
 * bindings.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ThirdpartyModule;
import com.app.huadaxia.mvp.contract.ThirdpartyContract;
import com.app.huadaxia.mvp.ui.activity.order.ThirdpartyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ThirdpartyModule.class, dependencies = AppComponent.class)
public interface ThirdpartyComponent {
    void inject(ThirdpartyActivity activity);

    /**
     * Both the view and appComponent must be set before build(), or build() fails.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ThirdpartyContract.View view);

        Builder appComponent(AppComponent appComponent);

        ThirdpartyComponent build();
    }
}
