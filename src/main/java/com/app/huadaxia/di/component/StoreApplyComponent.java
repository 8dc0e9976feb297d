/*
 * Injects StoreApplyActivity via Dagger, using StoreApplyModule and AppComponent as sources, with
 * bindings scoped to the activity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StoreApplyModule;
import com.app.huadaxia.mvp.contract.StoreApplyContract;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.StoreApplyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreApplyModule.class, dependencies = AppComponent.class)
public interface StoreApplyComponent {
    void inject(StoreApplyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance becomes the StoreApplyContract.View binding; build() fails unless this
         * and appComponent were both set.
         */
        @BindsInstance
        Builder view(StoreApplyContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreApplyComponent build();
    }
}
