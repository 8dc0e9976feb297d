/*
 * Dagger component with activity scope that joins EvaluteOrderModule and AppComponent to inject
 * EvaluteOrderActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.EvaluteOrderModule;
import com.app.huadaxia.mvp.contract.EvaluteOrderContract;
import com.app.huadaxia.mvp.ui.activity.order.EvaluteOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EvaluteOrderModule.class, dependencies = AppComponent.class)
public interface EvaluteOrderComponent {
    void inject(EvaluteOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EvaluteOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both builder setters must be called first; a missing one makes this throw
         * IllegalStateException.
         */
        EvaluteOrderComponent build();
    }
}
