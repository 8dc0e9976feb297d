/*
 * Dagger component for DetailShowActivityActivity, which joins DetailShowActivityModule with the
 * shared AppComponent and keeps its scoped objects for one activity's life.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.DetailShowActivityModule;
import com.app.huadaxia.mvp.contract.DetailShowActivityContract;
import com.app.huadaxia.mvp.ui.activity.DetailShowActivityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DetailShowActivityModule.class, dependencies = AppComponent.class)
public interface DetailShowActivityComponent {
    void inject(DetailShowActivityActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity registers itself here as the contract view before build() is called.
         */
        @BindsInstance
        Builder view(DetailShowActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        DetailShowActivityComponent build();
    }
}
