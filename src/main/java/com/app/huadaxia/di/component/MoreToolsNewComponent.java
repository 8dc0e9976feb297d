/*
 * Dagger component for the more-features screen, which merges MoreToolsNewModule with the app-wide
 * AppComponent and fills MoreToolsNewActivity's injected fields within one activity scope.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.MoreToolsNewModule;
import com.app.huadaxia.mvp.contract.MoreToolsNewContract;
import com.app.huadaxia.mvp.ui.activity.home.MoreToolsNewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 更多功能
 */
@ActivityScope
@Component(modules = MoreToolsNewModule.class, dependencies = AppComponent.class)
public interface MoreToolsNewComponent {
    void inject(MoreToolsNewActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Must be set together with appComponent before build(), which rejects a missing one.
         */
        @BindsInstance
        Builder view(MoreToolsNewContract.View view);

        Builder appComponent(AppComponent appComponent);

        MoreToolsNewComponent build();
    }
}
