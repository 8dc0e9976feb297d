/*
 * Builds the dependency graph behind ArticleSearchActivity by combining ArticleSearchModule with
 * objects that AppComponent exposes, all scoped to one activity instance.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ArticleSearchModule;
import com.app.huadaxia.mvp.contract.ArticleSearchContract;
import com.app.huadaxia.mvp.ui.activity.home.ArticleSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArticleSearchModule.class, dependencies = AppComponent.class)
public interface ArticleSearchComponent {
    /**
     * Call once the view is bound, normally while the activity is being set up.
     */
    void inject(ArticleSearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ArticleSearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        ArticleSearchComponent build();
    }
}
