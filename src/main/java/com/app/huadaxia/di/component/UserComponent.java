/*
 * Fragment-scoped Dagger graph that injects UserFragment using UserModule plus the bindings
 * AppComponent exposes.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.UserModule;
import com.app.huadaxia.mvp.contract.UserContract;
import com.app.huadaxia.mvp.ui.fragment.UserFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    void inject(UserFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds this view as UserContract.View.
         */
        @BindsInstance
        Builder view(UserContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserComponent build();
    }
}
