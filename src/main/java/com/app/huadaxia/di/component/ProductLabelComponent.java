/*
 * Dagger component for the product-label settings screen, which pairs ProductLabelModule with the
 * shared AppComponent and injects ProductLabelActivity with objects scoped to that activity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ProductLabelModule;
import com.app.huadaxia.mvp.contract.ProductLabelContract;
import com.app.huadaxia.mvp.ui.activity.goods.ProductLabelActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 商品标签设置
 */
@ActivityScope
@Component(modules = ProductLabelModule.class, dependencies = AppComponent.class)
public interface ProductLabelComponent {
    void inject(ProductLabelActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity as the contract view so the label presenter can call back into it.
         */
        @BindsInstance
        Builder view(ProductLabelContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProductLabelComponent build();
    }
}
