/*
 * Dagger graph for ArticleListActivity that pairs ArticleListModule with the shared AppComponent
 * and fills the activity's fields in one inject call.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ArticleListModule;
import com.app.huadaxia.mvp.contract.ArticleListContract;
import com.app.huadaxia.mvp.ui.activity.home.ArticleListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArticleListModule.class, dependencies = AppComponent.class)
public interface ArticleListComponent {
    void inject(ArticleListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be given before build(), which rejects a missing one.
         */
        @BindsInstance
        Builder view(ArticleListContract.View view);

        Builder appComponent(AppComponent appComponent);

        ArticleListComponent build();
    }
}
