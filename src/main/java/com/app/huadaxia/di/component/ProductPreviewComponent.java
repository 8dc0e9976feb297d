/*
 * Dagger component with activity scope that layers ProductPreviewModule on AppComponent and
 * injects ProductPreviewActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ProductPreviewModule;
import com.app.huadaxia.mvp.contract.ProductPreviewContract;
import com.app.huadaxia.mvp.ui.activity.goods.ProductPreviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProductPreviewModule.class, dependencies = AppComponent.class)
public interface ProductPreviewComponent {
    void inject(ProductPreviewActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view for injection into the module; this and appComponent must both be set
         * before build(), and null throws NullPointerException.
         */
        @BindsInstance
        Builder view(ProductPreviewContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProductPreviewComponent build();
    }
}
