/*
 * Activity-scoped Dagger graph injecting UnBindAliPayActivity with bindings from
 * UnBindAliPayModule and AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.UnBindAliPayModule;
import com.app.huadaxia.mvp.contract.UnBindAliPayContract;
import com.app.huadaxia.mvp.ui.activity.user.store.UnBindAliPayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UnBindAliPayModule.class, dependencies = AppComponent.class)
public interface UnBindAliPayComponent {
    void inject(UnBindAliPayActivity activity);

    /**
     * Set view and appComponent, then build(); a missing setter makes build() fail, and a null
     * view is refused.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UnBindAliPayContract.View view);

        Builder appComponent(AppComponent appComponent);

        UnBindAliPayComponent build();
    }
}
