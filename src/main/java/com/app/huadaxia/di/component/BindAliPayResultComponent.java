/*
 * Dagger component behind BindAliPayResultActivity, which combines BindAliPayResultModule with the
 * shared AppComponent so the activity's fields are filled in one inject call.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.BindAliPayResultModule;
import com.app.huadaxia.mvp.contract.BindAliPayResultContract;
import com.app.huadaxia.mvp.ui.activity.user.store.BindAliPayResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindAliPayResultModule.class, dependencies = AppComponent.class)
public interface BindAliPayResultComponent {
    void inject(BindAliPayResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity as the contract view so its presenter can report results back to it.
         */
        @BindsInstance
        Builder view(BindAliPayResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindAliPayResultComponent build();
    }
}
