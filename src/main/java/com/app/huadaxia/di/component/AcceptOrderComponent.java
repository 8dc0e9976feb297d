/*
 * Fragment-scoped Dagger component that layers AcceptOrderModule over AppComponent and fills the
 * @Inject fields of AcceptOrderFragment.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.AcceptOrderModule;
import com.app.huadaxia.mvp.contract.AcceptOrderContract;
import com.app.huadaxia.mvp.ui.fragment.AcceptOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = AcceptOrderModule.class, dependencies = AppComponent.class)
public interface AcceptOrderComponent {
    void inject(AcceptOrderFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Both view(...) and appComponent(...) must be called before build(); the generated
         * build() throws IllegalStateException if either is missing.
         */
        @BindsInstance
        Builder view(AcceptOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        AcceptOrderComponent build();
    }
}
