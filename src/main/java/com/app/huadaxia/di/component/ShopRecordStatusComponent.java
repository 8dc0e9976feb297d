/*
 * Dagger component for ShopRecordStatusActivity, with activity scope, built from
 * ShopRecordStatusModule and the AppComponent dependency.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ShopRecordStatusModule;
import com.app.huadaxia.mvp.contract.HomeContract;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShopRecordStatusModule.class, dependencies = AppComponent.class)
public interface ShopRecordStatusComponent {
    void inject(ShopRecordStatusActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view type is the ShopRecordStatusContract nested in HomeContract, so that is the
         * type this graph binds the passed instance to.
         */
        @BindsInstance
        Builder view(HomeContract.ShopRecordStatusContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShopRecordStatusComponent build();
    }
}
