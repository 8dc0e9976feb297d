/*
 * Dagger component for the product-library screen, which merges HdxProductLibraryModule with
 * AppComponent's shared objects and fills HdxProductLibraryActivity's fields, scoped to one
 * activity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.HdxProductLibraryModule;
import com.app.huadaxia.mvp.contract.HdxProductLibraryContract;
import com.app.huadaxia.mvp.ui.activity.goods.HdxProductLibraryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 商品库
 */
@ActivityScope
@Component(modules = HdxProductLibraryModule.class, dependencies = AppComponent.class)
public interface HdxProductLibraryComponent {
    void inject(HdxProductLibraryActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HdxProductLibraryContract.View view);

        /**
         * Required as well, because build() fails if either the view or this parent graph is
         * missing.
         */
        Builder appComponent(AppComponent appComponent);

        HdxProductLibraryComponent build();
    }
}
