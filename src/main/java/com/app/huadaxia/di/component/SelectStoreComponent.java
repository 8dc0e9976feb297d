/*
 * Activity-scoped Dagger component that joins SelectStoreModule to AppComponent and injects
 * SelectStoreActivity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SelectStoreModule;
import com.app.huadaxia.mvp.contract.SelectStoreContract;
import com.app.huadaxia.mvp.ui.activity.order.SelectStoreActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SelectStoreModule.class, dependencies = AppComponent.class)
public interface SelectStoreComponent {
    void inject(SelectStoreActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SelectStoreContract.View view);

        /**
         * Supplies the parent graph whose exposed objects SelectStoreModule may use; build()
         * throws IllegalStateException without it.
         */
        Builder appComponent(AppComponent appComponent);

        SelectStoreComponent build();
    }
}
