/*
 * Dagger component with activity scope that combines ApplyLogModule and AppComponent to fill
 * ApplyLogFragment's @Inject fields.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ApplyLogModule;
import com.app.huadaxia.mvp.contract.ApplyLogContract;
import com.app.huadaxia.mvp.ui.activity.user.apply.ApplyLogFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ApplyLogModule.class, dependencies = AppComponent.class)
public interface ApplyLogComponent {
    void inject(ApplyLogFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ApplyLogContract.View view);

        /**
         * Only objects exposed by AppComponent's provision methods reach ApplyLogModule, and
         * build() fails if this call is skipped.
         */
        Builder appComponent(AppComponent appComponent);

        ApplyLogComponent build();
    }
}
