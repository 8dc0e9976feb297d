/*
 * Dagger component for the quick add-product screen, which joins AddProductModule with the
 * app-wide AppComponent and fills AddProductActivity's injected fields, with objects scoped to
 * that activity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.AddProductModule;
import com.app.huadaxia.mvp.contract.AddProductContract;
import com.app.huadaxia.mvp.ui.activity.goods.AddProductActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 快速添加商品的组建
 */
@ActivityScope
@Component(modules = AddProductModule.class, dependencies = AppComponent.class)
public interface AddProductComponent {
    void inject(AddProductActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity passes itself in as the view, so presenters built here can call back into
         * it.
         */
        @BindsInstance
        Builder view(AddProductContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddProductComponent build();
    }
}
