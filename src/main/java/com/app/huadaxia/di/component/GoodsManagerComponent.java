/*
 * Dagger component for the goods-management screen, which joins GoodsManagerModule with the
 * app-wide AppComponent and injects GoodsManagerActivity with activity-scoped objects.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.GoodsManagerModule;
import com.app.huadaxia.mvp.contract.GoodsManagerContract;
import com.app.huadaxia.mvp.ui.activity.goods.GoodsManagerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 商品管理
 */
@ActivityScope
@Component(modules = GoodsManagerModule.class, dependencies = AppComponent.class)
public interface GoodsManagerComponent {
    void inject(GoodsManagerActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view is what the module's providers and the presenter receive as
         * GoodsManagerContract.View.
         */
        @BindsInstance
        Builder view(GoodsManagerContract.View view);

        Builder appComponent(AppComponent appComponent);

        GoodsManagerComponent build();
    }
}
