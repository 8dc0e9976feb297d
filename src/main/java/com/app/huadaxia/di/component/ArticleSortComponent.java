/*
 * Dagger component that injects ArticleSortActivity, using ArticleSortModule plus the app-wide
 * AppComponent, with objects kept for the life of that activity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ArticleSortModule;
import com.app.huadaxia.mvp.contract.ArticleSortContract;
import com.app.huadaxia.mvp.ui.activity.home.ArticleSortActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArticleSortModule.class, dependencies = AppComponent.class)
public interface ArticleSortComponent {
    void inject(ArticleSortActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view binding lets module providers and presenters receive the activity as
         * ArticleSortContract.View.
         */
        @BindsInstance
        Builder view(ArticleSortContract.View view);

        Builder appComponent(AppComponent appComponent);

        ArticleSortComponent build();
    }
}
