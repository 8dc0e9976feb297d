/*
 * Dagger component injecting ThirdPartyOrderActivity, activity scoped, from ThirdPartyOrderModule
 * plus the AppComponent dependency.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ThirdPartyOrderModule;
import com.app.huadaxia.mvp.contract.ThirdPartyOrderContract;
import com.app.huadaxia.mvp.ui.activity.order.ThirdPartyOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ThirdPartyOrderModule.class, dependencies = AppComponent.class)
public interface ThirdPartyOrderComponent {
    void inject(ThirdPartyOrderActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this view instance as ThirdPartyOrderContract.View; a null view is rejected.
         */
        @BindsInstance
        Builder view(ThirdPartyOrderContract.View view);

        /**
         * Parent graph, required by build().
         */
        Builder appComponent(AppComponent appComponent);

        ThirdPartyOrderComponent build();
    }
}
