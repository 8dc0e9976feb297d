/*
 * Dagger component for StoreStuffUploadPicActivity with activity scope, sourcing bindings from
 * StoreStuffUploadPicModule and AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StoreStuffUploadPicModule;
import com.app.huadaxia.mvp.contract.StoreStuffUploadPicContract;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreStuffUploadPicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreStuffUploadPicModule.class, dependencies = AppComponent.class)
public interface StoreStuffUploadPicComponent {
    void inject(StoreStuffUploadPicActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes this view the StoreStuffUploadPicContract.View binding; null is rejected.
         */
        @BindsInstance
        Builder view(StoreStuffUploadPicContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreStuffUploadPicComponent build();
    }
}
