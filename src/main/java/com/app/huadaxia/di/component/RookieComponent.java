/*
 * Dagger component with activity scope that layers RookieModule over AppComponent and fills
 * RookieActivity's @Inject fields.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.RookieModule;
import com.app.huadaxia.mvp.contract.RookieContract;
import com.app.huadaxia.mvp.ui.activity.home.RookieActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RookieModule.class, dependencies = AppComponent.class)
public interface RookieComponent {
    void inject(RookieActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view for the module; a null argument throws NullPointerException, and skipping
         * the call makes build() throw IllegalStateException.
         */
        @BindsInstance
        Builder view(RookieContract.View view);

        Builder appComponent(AppComponent appComponent);

        RookieComponent build();
    }
}
