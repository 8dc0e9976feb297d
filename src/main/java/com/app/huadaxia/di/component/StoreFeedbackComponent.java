/*
 * Dagger component injecting StoreFeedbackActivity, built with activity scope from
 * StoreFeedbackModule and the bindings of AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StoreFeedbackModule;
import com.app.huadaxia.mvp.contract.StoreFeedbackContract;
import com.app.huadaxia.mvp.ui.activity.order.StoreFeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreFeedbackModule.class, dependencies = AppComponent.class)
public interface StoreFeedbackComponent {
    void inject(StoreFeedbackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as StoreFeedbackContract.View for the rest of the graph.
         */
        @BindsInstance
        Builder view(StoreFeedbackContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreFeedbackComponent build();
    }
}
