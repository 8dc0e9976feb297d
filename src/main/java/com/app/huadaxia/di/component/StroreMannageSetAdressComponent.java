/*
 * Activity-scoped Dagger graph for StoreMannageSetAddressActivity, built from
 * StroreMannageSetAdressModule and the bindings AppComponent exposes.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.StroreMannageSetAdressModule;
import com.app.huadaxia.mvp.contract.StroreMannageSetAdressContract;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageSetAddressActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StroreMannageSetAdressModule.class, dependencies = AppComponent.class)
public interface StroreMannageSetAdressComponent {
    void inject(StoreMannageSetAddressActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view becomes StroreMannageSetAdressContract.View for the graph; build() fails
         * if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(StroreMannageSetAdressContract.View view);

        Builder appComponent(AppComponent appComponent);

        StroreMannageSetAdressComponent build();
    }
}
