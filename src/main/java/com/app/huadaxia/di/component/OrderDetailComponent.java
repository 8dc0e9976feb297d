/*
 * Activity-scoped Dagger component that combines OrderDetailModule with AppComponent and fills
 * OrderDetailActivity's @Inject fields.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.OrderDetailModule;
import com.app.huadaxia.mvp.contract.OrderDetailContract;
import com.app.huadaxia.mvp.ui.activity.order.OrderDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderDetailModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException unless both this view and appComponent have been
         * set; the two calls may come in either order.
         */
        @BindsInstance
        Builder view(OrderDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderDetailComponent build();
    }
}
