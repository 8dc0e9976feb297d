/*
 * Activity-scoped Dagger component that wires PublishOrderModule over AppComponent to inject
 * PublishOrderActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.PublishOrderModule;
import com.app.huadaxia.mvp.contract.PublishOrderContract;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PublishOrderModule.class, dependencies = AppComponent.class)
public interface PublishOrderComponent {
    void inject(PublishOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PublishOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        PublishOrderComponent build();
    }
}
