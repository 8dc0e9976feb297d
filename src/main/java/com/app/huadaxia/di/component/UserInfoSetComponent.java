/*
 * Activity-scoped Dagger graph for UserInfoSetActivity, combining UserInfoSetModule with
 * AppComponent's exported bindings.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.UserInfoSetModule;
import com.app.huadaxia.mvp.contract.UserInfoSetContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.UserInfoSetActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UserInfoSetModule.class, dependencies = AppComponent.class)
public interface UserInfoSetComponent {
    void inject(UserInfoSetActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes this view the UserInfoSetContract.View binding; build() fails if it or
         * appComponent is unset.
         */
        @BindsInstance
        Builder view(UserInfoSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserInfoSetComponent build();
    }
}
