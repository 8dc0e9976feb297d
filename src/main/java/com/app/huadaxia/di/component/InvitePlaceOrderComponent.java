/*
 * Dagger component with activity scope that wires InvitePlaceOrderModule over AppComponent and
 * fills InvitePlaceOrderActivity's @Inject fields.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.InvitePlaceOrderModule;
import com.app.huadaxia.mvp.contract.InvitePlaceOrderContract;
import com.app.huadaxia.mvp.ui.activity.home.InvitePlaceOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Module bindings with the same scope are kept once per built component instance, not once for the
 * whole app.
 */
@ActivityScope
@Component(modules = InvitePlaceOrderModule.class, dependencies = AppComponent.class)
public interface InvitePlaceOrderComponent {
    void inject(InvitePlaceOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InvitePlaceOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        InvitePlaceOrderComponent build();
    }
}
