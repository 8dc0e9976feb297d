/*
 * Activity-scoped Dagger component that joins OrderReceivedDetailModule and AppComponent to fill
 * the @Inject fields of OrderReceivedDetailActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.OrderReceivedDetailModule;
import com.app.huadaxia.mvp.contract.OrderReceivedDetailContract;
import com.app.huadaxia.mvp.ui.activity.order.OrderReceivedDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderReceivedDetailModule.class, dependencies = AppComponent.class)
public interface OrderReceivedDetailComponent {
    void inject(OrderReceivedDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderReceivedDetailContract.View view);

        /**
         * Gives the module access to the objects AppComponent exposes; leaving this out makes
         * build() throw IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        OrderReceivedDetailComponent build();
    }
}
