/*
 * Wires ShopUploadOrderPicActivity through Dagger: ShopUploadOrderPicModule and AppComponent's
 * bindings make up an activity-scoped graph.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ShopUploadOrderPicModule;
import com.app.huadaxia.mvp.contract.ShopUploadOrderPicContract;
import com.app.huadaxia.mvp.ui.activity.order.ShopUploadOrderPicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShopUploadOrderPicModule.class, dependencies = AppComponent.class)
public interface ShopUploadOrderPicComponent {
    void inject(ShopUploadOrderPicActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShopUploadOrderPicContract.View view);

        /**
         * Required parent component for app-wide objects.
         */
        Builder appComponent(AppComponent appComponent);

        ShopUploadOrderPicComponent build();
    }
}
