/*
 * Fragment-scoped Dagger component that wires OrderFragmentItemModule over AppComponent to inject
 * OrderFragmentItemFragment.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.OrderFragmentItemModule;
import com.app.huadaxia.mvp.contract.OrderFragmentItemContract;
import com.app.huadaxia.mvp.ui.fragment.OrderFragmentItemFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped module bindings live once per built component, so each fragment that builds its own
 * component gets its own copies.
 */
@FragmentScope
@Component(modules = OrderFragmentItemModule.class, dependencies = AppComponent.class)
public interface OrderFragmentItemComponent {
    void inject(OrderFragmentItemFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderFragmentItemContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderFragmentItemComponent build();
    }
}
