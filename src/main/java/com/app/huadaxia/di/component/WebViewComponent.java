/*
 * Dagger component, scoped to the activity, that injects WebViewActivity with bindings from
 * WebViewModule and AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.WebViewModule;
import com.app.huadaxia.mvp.contract.WebViewContract;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WebViewModule.class, dependencies = AppComponent.class)
public interface WebViewComponent {
    void inject(WebViewActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this view as WebViewContract.View; a null view is rejected.
         */
        @BindsInstance
        Builder view(WebViewContract.View view);

        Builder appComponent(AppComponent appComponent);

        WebViewComponent build();
    }
}
