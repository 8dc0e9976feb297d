/*
 * Activity-scoped Dagger graph that injects StoreMannageSetAreaAndPushActivity, combining
 * StoreMannageSetAreaAndPushModule with AppComponent's bindings.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StoreMannageSetAreaAndPushModule;
import com.app.huadaxia.mvp.contract.StoreMannageSetAreaAndPushContract;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageSetAreaAndPushActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreMannageSetAreaAndPushModule.class, dependencies = AppComponent.class)
public interface StoreMannageSetAreaAndPushComponent {
    void inject(StoreMannageSetAreaAndPushActivity activity);

    /**
     * The view and appComponent must both be supplied before build(); the generated builder
     * rejects a missing value and a null view.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StoreMannageSetAreaAndPushContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreMannageSetAreaAndPushComponent build();
    }
}
